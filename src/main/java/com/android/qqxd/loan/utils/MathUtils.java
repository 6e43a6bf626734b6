/*
 * Keeps a value inside a range.
 */
package com.android.qqxd.loan.utils;

public class MathUtils {

	public static float constrain(float min, float max, float v) {
		return Math.max(min, Math.min(max, v));
	}
}
