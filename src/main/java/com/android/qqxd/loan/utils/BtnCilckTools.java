/*
 * Ignores a second click that comes too soon after the first.
 */
package com.android.qqxd.loan.utils;

public class BtnCilckTools {
	private static final long MIN_INTERVAL = 800;
	private static long lastClickTime = 0;

	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
		lastClickTime = now;
		return fast;
	}
}
