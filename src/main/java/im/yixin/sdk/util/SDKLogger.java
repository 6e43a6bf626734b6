/*
 * Writes Android log lines only while the matching static switch is on, tagging each with
 * "Yixin.SDK." plus the caller's simple class name; error logging starts on and info logging
 * starts off.
 */
package im.yixin.sdk.util;

import android.util.Log;

/**
 * SDK日志打印工具类
 */
public class SDKLogger {

	private static boolean openInfoLogger = false;
	private static boolean openErrorLogger = true;

	public static void e(Class<?> clazz, String msg) {
		if (openErrorLogger) {
			Log.e("Yixin.SDK." + clazz.getSimpleName(), msg);
		}
	}

	public static void i(Class<?> clazz, String msg) {
		if (openInfoLogger) {
			Log.i("Yixin.SDK." + clazz.getSimpleName(), msg);
		}
	}

	public static void setOpenErrorLogger(boolean enable) {
		openErrorLogger = enable;
	}

	public static void setOpenInfoLogger(boolean enable) {
		openInfoLogger = enable;
	}
}
