/*
 * Keeps the user's family and emergency contacts (Contactinfo) in the contactinfo table, one row
 * per seq (1..5).
 */
package com.android.qqxd.loan.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.qqxd.loan.entity.Contactinfo;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateContactinfoDB {
	private static final String TAG = "OperateContactinfoDB";
	private static final String TABLE = "contactinfo";
	private static OperateContactinfoDB instance;
	private static LoanDBOpenHelper ldbOpenHelper;
	private SQLiteDatabase db;

	private OperateContactinfoDB() {

	}

	public static OperateContactinfoDB getInstance() {
		if (null == instance || null == ldbOpenHelper) {
			ldbOpenHelper = new LoanDBOpenHelper(BaseActivity.context);
			instance = new OperateContactinfoDB();
		}
		return instance;
	}

	private ContentValues getContentValues(Contactinfo contactinfo) {
		ContentValues values = new ContentValues();
		values.put("id", contactinfo.getId());
		values.put("seq", contactinfo.getSeq());
		values.put("name", contactinfo.getName());
		values.put("relationship", contactinfo.getRelationship());
		values.put("contactphone", contactinfo.getContactphone());
		values.put("isreadonly", contactinfo.getIsreadonly());
		values.put("ref", contactinfo.getRef());
		return values;
	}

	// 删除全部联系人
	public void deleteAllContactinfo() {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			db.delete(TABLE, null, null);
		} catch (Exception e) {
			LogUtils.i(TAG, "deleteAllContactinfo()-->" + e.getMessage());
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}

	public void save(Contactinfo contactinfo) {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			db.insert(TABLE, null, getContentValues(contactinfo));
		} catch (Exception e) {
			LogUtils.i(TAG, "save-->" + e.getMessage());
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}

	// 按序号更新
	public void updateContactinfo(Contactinfo contactinfo) {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			db.update(TABLE, getContentValues(contactinfo), "seq=?",
					new String[] { String.valueOf(contactinfo.getSeq()) });
		} catch (Exception e) {
			LogUtils.i(TAG, "updateContactinfo-->" + e.getMessage());
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}

	public boolean isExist(int seq) {
		Cursor cursor = null;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			cursor = db.query(TABLE, null, "seq=?",
					new String[] { String.valueOf(seq) }, null, null, null);
			return null != cursor && cursor.getCount() > 0;
		} catch (Exception e) {
			LogUtils.i(TAG, "isExist-->" + e.getMessage());
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return false;
	}

	// 按序号排列, null when there is none
	public List<Contactinfo> getContactinfoList() {
		List<Contactinfo> list = null;
		Cursor cursor = null;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			cursor = db.query(TABLE, null, null, null, null, null, "seq");
			while (null != cursor && cursor.moveToNext()) {
				if (null == list) {
					list = new ArrayList<Contactinfo>();
				}
				Contactinfo contactinfo = new Contactinfo();
				contactinfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
				contactinfo.setSeq(cursor.getInt(cursor.getColumnIndex("seq")));
				contactinfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				contactinfo.setRelationship(cursor.getString(cursor
						.getColumnIndex("relationship")));
				contactinfo.setContactphone(cursor.getString(cursor
						.getColumnIndex("contactphone")));
				contactinfo.setIsreadonly(cursor.getString(cursor
						.getColumnIndex("isreadonly")));
				contactinfo.setRef(cursor.getInt(cursor.getColumnIndex("ref")));
				list.add(contactinfo);
			}
		} catch (Exception e) {
			LogUtils.i(TAG, "getContactinfoList-->" + e.getMessage());
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return list;
	}
}
