/*
 * Catches an uncaught exception of any thread, logs it and writes it to crash.log in the app's
 * files directory, then hands it on to the system's handler.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		LogUtils.e(TAG, "uncaught in " + thread.getName() + ": " + ex.toString());
		saveCrashInfo(ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	// 保存错误信息到文件
	private void saveCrashInfo(Throwable ex) {
		if (context == null) {
			return;
		}
		PrintWriter writer = null;
		try {
			File file = new File(context.getFilesDir(), "crash.log");
			writer = new PrintWriter(new FileWriter(file, true));
			writer.println(new Date().toString());
			ex.printStackTrace(writer);
		} catch (Exception e) {
			LogUtils.e(TAG, "saveCrashInfo: " + e.toString());
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
}
