/*
 * Measures the screen and keeps its size in Constants.ANDROID_WIDTH and ANDROID_HEIGHT.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.android.qqxd.loan.constants.Constants;

public class GetAndroidScreenSize {

	public static void getScreenPixels(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Constants.ANDROID_WIDTH = dm.widthPixels;
		Constants.ANDROID_HEIGHT = dm.heightPixels;
	}
}
