/*
 * The gatherers' log: debug lines go to android.util.Log while debugEnabled is on (off by default).
 */
package cn.lorreren.android.util;

import android.util.Log;

public final class Log2 {
	public static boolean debugEnabled = false;

	public static void debug(String tag, String msg) {
		if (debugEnabled) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
