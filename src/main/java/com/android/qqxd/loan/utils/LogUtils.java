/*
 * Thin wrapper over android.util.Log, switched off in release builds.
 */
package com.android.qqxd.loan.utils;

import android.util.Log;

import com.android.qqxd.loan.BuildConfig;

public class LogUtils {
	private static final boolean DEBUG = BuildConfig.DEBUG;

	public static void e(String tag, String msg) {
		if (DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void v(String tag, String msg) {
		if (DEBUG) {
			Log.v(tag, String.valueOf(msg));
		}
	}
}
