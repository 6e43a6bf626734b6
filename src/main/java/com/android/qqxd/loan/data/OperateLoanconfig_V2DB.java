/*
 * Stores installment-loan settings in the loanconfig_v2 table through LoanDBOpenHelper, using one
 * lazily created instance. It offers delete-all, read, an existence check, insert, and an update
 * that inserts a row when nothing matched. A Loanconfig_V2 is written through getContentValues and
 * rebuilt column by column on read. Each method opens a database into the shared db field and
 * closes it in finally; errors are logged and give a default result instead of propagating.
 */
package com.android.qqxd.loan.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LogUtils;

/**
 * 操作loanconfig_v2表的辅助类
 */
public class OperateLoanconfig_V2DB {
	private static final String TAG = "OperateLoanconfig_V2DB";
	/**
	 * Created on demand together with ldbOpenHelper; both are replaced if either is null.
	 */
	private static OperateLoanconfig_V2DB instance;
	private static LoanDBOpenHelper ldbOpenHelper;
	private SQLiteDatabase db;

	private OperateLoanconfig_V2DB() {

	}

	/**
	 * The single source of the column set for save and updateLoanconfig, so both write identical
	 * rows.
	 */
	private ContentValues getContentValues(Loanconfig_V2 loanconfig) {
		ContentValues values = new ContentValues();
		values.put("uid", loanconfig.getUid());
		values.put("credit", loanconfig.getCredit());
		values.put("yearinterestrate", loanconfig.getYearInterestRate());
		values.put("installmentfee", loanconfig.getInstallmentFee());
		values.put("installmentsize", loanconfig.getInstallmentSize());
		values.put("version", loanconfig.getVersion());
		values.put("creditlevel", loanconfig.getCreditLevel());
		return values;
	}

	public static OperateLoanconfig_V2DB getInstance() {
		if (null == instance || null == ldbOpenHelper) {
			ldbOpenHelper = new LoanDBOpenHelper(BaseActivity.context);
			instance = new OperateLoanconfig_V2DB();
		}
		return instance;
	}

	// 删除该表所有元素
	public void deleteLoanconfig_V2() {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			// The null where clause removes every row, leaving an empty table that isExist then
			// reports as false.
			db.delete("loanconfig_v2", null, null);
		} catch (Exception e) {
			LogUtils.i(TAG, "deleteLoanconfig_V2()" + "-->" + e.getMessage());
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}

	// 查询
	public Loanconfig_V2 getLoanconfig() {
		Loanconfig_V2 loanconfig = null;
		Cursor cursor = null;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			cursor = db.query("loanconfig_v2",
					null, null, null, null, null, null);
			if (null != cursor && cursor.getCount() > 0) {
				// Later rows overwrite earlier ones, so only the last row is returned; an empty
				// table yields null.
				while (cursor.moveToNext()) {
					loanconfig = new Loanconfig_V2();
					loanconfig.setCredit(cursor.getDouble(cursor
							.getColumnIndex("credit")));
					loanconfig.setYearInterestRate(cursor.getDouble(cursor
							.getColumnIndex("yearinterestrate")));
					loanconfig.setInstallmentFee(cursor.getDouble(cursor
							.getColumnIndex("installmentfee")));
					loanconfig.setInstallmentSize(cursor.getInt(cursor
							.getColumnIndex("installmentsize")));
					loanconfig.setUid(cursor.getString(cursor
							.getColumnIndex("uid")));
					loanconfig.setCreditLevel(cursor.getString(cursor
							.getColumnIndex("creditlevel")));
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
	public boolean isExist() {
		boolean flag = false;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			// Any row at all makes the result true.
			Cursor cursor = db.query(
					"loanconfig_v2", null,
					null, null, null, null, null);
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

	public void save(Loanconfig_V2 loanconfig) {
		try {
			// Plain insert: calling save when a row already exists adds a second row.
			db = ldbOpenHelper.getWritableDatabase();
			db.insert("loanconfig_v2", null,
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
	public int updateLoanconfig(Loanconfig_V2 loanconfig) {
		int count = -1;
		try {
			db = ldbOpenHelper.getWritableDatabase();
			// The null where clause rewrites every existing row with the same values.
			count = db.update(
					"loanconfig_v2",
					getContentValues(loanconfig), null, null);
			// With one stored row, count is 1 and nothing more happens. With an empty table, count
			// is 0, a row is inserted, and the method still returns 0. A caller therefore sees 0
			// for an insert and -1 only when an exception occurred.
			if (count == 0) { // 新安装：还没有这一行
				db.insert("loanconfig_v2", null, getContentValues(loanconfig));
			}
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
