/*
 * Keeps loan settings in the loanconfig table of the database behind LoanDBOpenHelper, offering a
 * read, an existence check, an insert and an update of all rows through one lazily created
 * instance. A Loanconfig is flattened into ContentValues for writes and rebuilt column by column
 * on reads. Each method opens a readable or writable database into the shared db field, does its
 * work, then closes it in finally. Exceptions are logged and replaced by a default result: null,
 * false, nothing, or -1.
 */
package com.android.qqxd.loan.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.qqxd.loan.entity.Loanconfig;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LogUtils;

/**
 * 操作loanconfig表的辅助类
 */
@Deprecated
public class OperateLoanconfigDB {
	private static final String TAG = "OperateLoanconfigDB";
	/**
	 * Lazily created; it is rebuilt together with ldbOpenHelper whenever either of them is null.
	 */
	private static OperateLoanconfigDB instance;
	private static LoanDBOpenHelper ldbOpenHelper;
	/**
	 * Reassigned at the start of every call and closed at its end, so it holds an open database
	 * only during a method.
	 */
	private SQLiteDatabase db;

	private OperateLoanconfigDB() {

	}

	/**
	 * Maps each Loanconfig getter to its column; save and updateLoanconfig both use it, so they
	 * write the same set of columns.
	 */
	private ContentValues getContentValues(Loanconfig loanconfig) {
		ContentValues values = new ContentValues();
		values.put("uid", loanconfig.getUid());
		values.put("credit", loanconfig.getCredit());
		values.put("dayinterestrate", loanconfig.getDayInterestRate());
		values.put("dayoverduerate", loanconfig.getDayOverdueRate());
		values.put("loanday", loanconfig.getLoanDay());
		values.put("LoanServicePay", loanconfig.getLoanServicePay());
		values.put("penaltyRate", loanconfig.getPenaltyRate());
		values.put("provisionRate", loanconfig.getProvisionRate());
		values.put("version", loanconfig.getVersion());
		return values;
	}

	public static OperateLoanconfigDB getInstance() {
		if (null == instance || null == ldbOpenHelper) {
			// The helper is built from whatever BaseActivity.context holds at this moment.
			ldbOpenHelper = new LoanDBOpenHelper(BaseActivity.context);
			instance = new OperateLoanconfigDB();
		}
		return instance;
	}

	// 查询
	public Loanconfig getLoanconfig() {
		Loanconfig loanconfig = null;
		Cursor cursor = null;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			cursor = db.query("loanconfig", null,
					null, null, null, null, null);
			if (null != cursor && cursor.getCount() > 0) {
				// Each row overwrites loanconfig, so with several rows the last one read is
				// returned; with none, null is returned.
				while (cursor.moveToNext()) {
					loanconfig = new Loanconfig();
					loanconfig.setCredit(cursor.getDouble(cursor
							.getColumnIndex("credit")));
					loanconfig.setDayInterestRate(cursor.getDouble(cursor
							.getColumnIndex("dayinterestrate")));
					loanconfig.setDayOverdueRate(cursor.getDouble(cursor
							.getColumnIndex("dayoverduerate")));
					loanconfig.setLoanDay(cursor.getString(cursor
							.getColumnIndex("loanday")));
					loanconfig.setLoanServicePay(cursor.getString(cursor
							.getColumnIndex("loanservicepay")));
					loanconfig.setPenaltyRate(cursor.getDouble(cursor
							.getColumnIndex("penaltyrate")));
					loanconfig.setProvisionRate(cursor.getDouble(cursor
							.getColumnIndex("provisionrate")));
					loanconfig.setUid(cursor.getString(cursor
							.getColumnIndex("uid")));
					loanconfig.setVersion(cursor.getString(cursor
							.getColumnIndex("version")));
				}
			}
		} catch (Exception e) {
			LogUtils.i(TAG, "getloanconfig" + " ->" + e.getMessage());
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return loanconfig;
	}

	// 判断记录是否存在
	public boolean isExist(int id) {
		boolean flag = false;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			// True as soon as the table holds any row; the cursor is local to the try, so it is
			// closed there rather than in finally.
			Cursor cursor = db.query("loanconfig", null, null,
					null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				flag = true;
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			LogUtils.i(TAG, "isExist" + e.getMessage());
		} finally {
			if (db != null) {
				db.close();
				db = null;
			}
		}
		return flag;
	}

	public void save(Loanconfig loanconfig) {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			// Plain insert with no existence check, so repeated saves add several rows, of which
			// getLoanconfig returns the last.
			db.insert("loanconfig", null,
					getContentValues(loanconfig));
		} catch (Exception e) {
			LogUtils.i(TAG, "save " + e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}

	// 更新loanconfig
	public int updateLoanconfig(Loanconfig loanconfig) {
		int count = -1;
		try {
			db = ldbOpenHelper.getWritableDatabase();
			// The null where clause updates every row; the result is the number of rows changed, 0
			// for an empty table, and stays -1 if the call throws.
			count = db.update("loanconfig",
					getContentValues(loanconfig), null, null);
		} catch (Exception e) {
			LogUtils.i(TAG, "updateloanconfig -->" + e.getMessage());
		} finally {
			if (db != null) {
				db.close();
				db = null;
			}
		}
		return count;
	}
}
