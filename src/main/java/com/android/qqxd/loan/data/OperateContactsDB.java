/*
 * Keeps a copy of the phone book (Contacts: name, phone, flag) that the contact pickers read, in
 * its own small database. queryData gives how many contacts the copy holds, queryFlag how many of
 * them are marked (flag 1 emergency contact, 2 family); while none is marked the copy may be
 * replaced by a newer phone book.
 */
package com.android.qqxd.loan.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.qqxd.loan.entity.Contacts;

import java.util.List;

public class OperateContactsDB extends SQLiteOpenHelper {
	private static final String TABLE = "phonecontacts";

	public OperateContactsDB(Context context) {
		super(context, "contacts.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (name TEXT, phone TEXT, flag INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	// 已保存的联系人个数
	public synchronized int queryData() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
	}

	// 已标记（紧急联系人/直系亲属）的联系人个数
	public synchronized int queryFlag() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "flag>0");
	}

	public synchronized void deleteAllContactinfo() {
		getWritableDatabase().delete(TABLE, null, null);
	}

	public synchronized void saveContactsList(List<Contacts> list) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (Contacts contacts : list) {
				ContentValues values = new ContentValues();
				values.put("name", contacts.getName());
				values.put("phone", contacts.getPhone());
				values.put("flag", contacts.getFlag());
				db.insert(TABLE, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
