/*
 * Opens a database file copied to ConstantsSDPath.APP_DATA_SD_PATH (the district data). Each call
 * returns a new read-only handle, which the caller closes.
 */
package com.android.qqxd.loan.data;

import android.database.sqlite.SQLiteDatabase;

import com.android.qqxd.loan.constants.ConstantsSDPath;

public class DatabaseHelper {
	private static DatabaseHelper instance;

	private DatabaseHelper() {

	}

	public static synchronized DatabaseHelper getInstance() {
		if (null == instance) {
			instance = new DatabaseHelper();
		}
		return instance;
	}

	public SQLiteDatabase getSqLiteDatabase(String name) {
		return SQLiteDatabase.openDatabase(ConstantsSDPath.APP_DATA_SD_PATH + name,
				null, SQLiteDatabase.OPEN_READONLY
						| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
}
