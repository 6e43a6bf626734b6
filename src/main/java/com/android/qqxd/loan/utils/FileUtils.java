/*
 * Copies a database shipped in the assets to external storage. The copy is stamped with the given
 * version (SQLite user_version), so a newer version in the code replaces an older copy.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	private static final String TAG = "FileUtils";

	// 复制assets中的数据库到SD卡
	public static boolean copyDatabaseToSD(Context context, File dest,
			String assetName, int version) {
		if (dest.exists() && readVersion(dest) == version) {
			return true;
		}
		File dir = dest.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open(assetName);
			out = new FileOutputStream(dest);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "copyDatabaseToSD: " + e.toString());
			dest.delete();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, e.toString());
			}
		}
		writeVersion(dest, version);
		return true;
	}

	private static int readVersion(File file) {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(file.getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
			return db.getVersion();
		} catch (Exception e) {
			return -1;
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	private static void writeVersion(File file, int version) {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(file.getPath(), null,
					SQLiteDatabase.OPEN_READWRITE);
			db.setVersion(version);
		} catch (Exception e) {
			LogUtils.e(TAG, "writeVersion: " + e.toString());
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
