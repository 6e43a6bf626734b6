/*
 * Keeps one user profile in the SQLite table "userinfo" behind a lazily built singleton whose
 * static helper comes from BaseActivity.context. Each public method takes a database from that
 * helper, runs one query, insert, update or delete, and closes the handle in finally. All methods
 * share the single db field, so each call reassigns it before use. Failures are only logged: reads
 * then yield null or false, and updates yield -1.
 */
package com.android.qqxd.loan.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LogUtils;

public class OperateUserinfoDB {

	/**
	 * Cached singleton; getInstance rebuilds it together with ldbOpenHelper whenever either one is
	 * null.
	 */
	private static OperateUserinfoDB instance;
	/**
	 * Last opened database handle, shared by every method; isExist and both update methods also
	 * reset it to null after closing.
	 */
	private SQLiteDatabase db;
	private static LoanDBOpenHelper ldbOpenHelper;
	private static final String TAG = "OperateUserinfoDB";

	private OperateUserinfoDB() {

	}

	/**
	 * Builds the full column set used by both save and updateUserinfo, so inserts and updates
	 * always write the same columns; some column names differ from their getters, e.g.
	 * bankcardno_verified comes from getBankcard_verified.
	 */
	private ContentValues getContentValues(Userinfo userinfo) {
		ContentValues values = new ContentValues();
		values.put("uid", userinfo.getUid());
		values.put("citizen_name", userinfo.getCitizen_name());
		values.put("citizenno_verified", userinfo.getCitizenno_verified());
		values.put("citizenno", userinfo.getCitizenno());
		values.put("citizenphoto_verified", userinfo.getCitizenphoto_verified());
		values.put("citizenphoto", userinfo.getCitizenphoto());
		values.put("citizenphoto_url", userinfo.getCitizenphoto_url());
		values.put("citizenphoto_data2", userinfo.getCitizenphoto_data2());
		values.put("citizenphoto_data3", userinfo.getCitizenphoto_data3());
		values.put("bankcardno_verified", userinfo.getBankcard_verified());
		values.put("bankcardno", userinfo.getBankcardno());
		values.put("socialrole", userinfo.getSocialrole());
		values.put("company", userinfo.getCompany());
		values.put("company_province", userinfo.getCompany_province());
		values.put("company_city", userinfo.getCompany_city());
		values.put("company_district", userinfo.getCompany_district());
		values.put("company_address", userinfo.getCompany_address());
		values.put("company_contactphone", userinfo.getCompany_contactphone());
		values.put("bankarea", userinfo.getBankarea());
		values.put("banktype", userinfo.getBanktype());
		values.put("share", userinfo.getShare());
		values.put("citizenphoto_memo", userinfo.getCitizenphoto_memo());
		values.put("bankcard_memo", userinfo.getBankcard_memo());
		values.put("rememberme_token", userinfo.getRememberme_token());
		values.put("activity_no", userinfo.getActivity_no());
		values.put("first_submit_status", userinfo.getFirst_submit_status());
		values.put("is_loan_success", userinfo.getIs_loan_success());
		return values;
	}

	/**
	 * The helper and instance are returned only as a pair; if either is missing, both are
	 * recreated from BaseActivity.context, which must already be set.
	 */
	public static OperateUserinfoDB getInstance() {
		if (null != instance && null != ldbOpenHelper) {
			return instance;
		}
		ldbOpenHelper = new LoanDBOpenHelper(BaseActivity.context);
		instance = new OperateUserinfoDB();
		return instance;
	}

	/**
	 * A null where clause deletes every row in the table; the database is closed in finally even
	 * when the delete throws.
	 */
	public void deleteUserInfo() {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			db.delete("userinfo", null, null);
		} catch (Exception e) {
			LogUtils.i(TAG, "deleteUserInfo()-->"+e.getMessage());
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}

	/**
	 * Returns null when the table is empty or when any column lookup or read throws. Every loop
	 * pass builds a fresh Userinfo, so the rows before the last are discarded.
	 */
	public Userinfo getUserinfo() {
		Userinfo userinfo = null;
		Cursor cursor = null;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			cursor = db.query("userinfo", null, null, null, null, null, null);

			// 只有表中有数据时才读取，多行时以最后一行为准
			if ((null != cursor) && (cursor.getCount() > 0)) {
				while (cursor.moveToNext()) {
					userinfo = new Userinfo();
					userinfo.setBankcardno(cursor.getString(cursor.getColumnIndex("bankcardno")));
					userinfo.setUid(cursor.getString(cursor.getColumnIndex("uid")));
					userinfo.setCitizen_name(cursor.getString(cursor.getColumnIndex("citizen_name")));
					userinfo.setCitizenno_verified(cursor.getInt(cursor.getColumnIndex("citizenno_verified")));
					userinfo.setCitizenno(cursor.getString(cursor.getColumnIndex("citizenno")));
					userinfo.setCitizenphoto_verified(cursor.getInt(cursor.getColumnIndex("citizenphoto_verified")));
					userinfo.setCitizenphoto(cursor.getString(cursor.getColumnIndex("citizenphoto")));
					userinfo.setCitizenphoto_url(cursor.getString(cursor.getColumnIndex("citizenphoto_url")));
					// The citizenphoto_data2 and data3 columns are read back through
					// setCitizenphoto_url2 and setCitizenphoto_url3, while getContentValues fills
					// them from getCitizenphoto_data2 and getCitizenphoto_data3.
					userinfo.setCitizenphoto_url2(cursor.getString(cursor.getColumnIndex("citizenphoto_data2")));
					userinfo.setCitizenphoto_url3(cursor.getString(cursor.getColumnIndex("citizenphoto_data3")));
					userinfo.setBankcard_verified(cursor.getInt(cursor.getColumnIndex("bankcardno_verified")));
					userinfo.setSocialrole(cursor.getString(cursor.getColumnIndex("socialrole")));
					userinfo.setCompany(cursor.getString(cursor.getColumnIndex("company")));
					userinfo.setCompany_province(cursor.getString(cursor.getColumnIndex("company_province")));
					userinfo.setCompany_city(cursor.getString(cursor.getColumnIndex("company_city")));
					userinfo.setCompany_district(cursor.getString(cursor.getColumnIndex("company_district")));
					userinfo.setCompany_address(cursor.getString(cursor.getColumnIndex("company_address")));
					userinfo.setCompany_contactphone(cursor.getString(cursor.getColumnIndex("company_contactphone")));
					userinfo.setBankarea(cursor.getString(cursor.getColumnIndex("bankarea")));
					userinfo.setBanktype(cursor.getString(cursor.getColumnIndex("banktype")));
					userinfo.setShare(cursor.getString(cursor.getColumnIndex(("share"))));
					userinfo.setCitizenphoto_memo(cursor.getString(cursor.getColumnIndex("citizenphoto_memo")));
					userinfo.setBankcard_memo(cursor.getString(cursor.getColumnIndex("bankcard_memo")));
					userinfo.setActivity_no(cursor.getString(cursor.getColumnIndex("activity_no")));
					userinfo.setRememberme_token(cursor.getString(cursor.getColumnIndex("rememberme_token")));
					userinfo.setFirst_submit_status(cursor.getInt(cursor.getColumnIndex("first_submit_status")));
					userinfo.setIs_loan_success(cursor.getInt(cursor.getColumnIndex("is_loan_success")));
				}
			}
		} catch (Exception e) {
			LogUtils.i(TAG, "getUserinfo->"+e.getMessage());
		}  finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return userinfo;
	}

	/**
	 * Counts rows by querying the whole table. The finally block closes the cursor and database
	 * before either return takes effect, and an exception falls through to the final false.
	 */
	public boolean isExist() {
		Cursor cursor = null;
		try {
			db = ldbOpenHelper.getReadableDatabase();
			cursor = db.query("userinfo", null, null, null, null, null, null);
			if ((null != cursor) && (cursor.getCount() > 0)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			LogUtils.i(TAG, "isExist" + e.getMessage());
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
				db=null;
			}
		}
		return false;
	}

	/**
	 * Always inserts a new row. For example, two saves leave two rows: getUserinfo then returns
	 * the second, and either update method changes both.
	 */
	public void save(Userinfo userinfo) {
		try {
			db = ldbOpenHelper.getWritableDatabase();
			db.insert("userinfo", null, getContentValues(userinfo));
		} catch (Exception e) {
			LogUtils.i(TAG, "save-->"+e.getMessage());
		} finally {
			if (null != db) {
				db.close();
			}
		}
	}
	/*
	 * @effect:更新首次提交的状态
	 * 
	 * @parm :status 提交的状态
	 */
	public int updateUserFirstSubmitStatus(int status) {
		// Stays -1 only when an exception is thrown; otherwise it holds the number of rows
		// changed, which is 0 on an empty table.
		int code = -1;
		ContentValues values = new ContentValues();
		values.put("first_submit_status", status);
		try {
			db = ldbOpenHelper.getWritableDatabase();
			// With no where clause, every row gets the new status.
			code = db.update("userinfo", values, null, null);
		} catch (Exception e) {
			LogUtils.i(TAG, "updateUserinfo-->"+e.getMessage());
		} finally {
			if (null != db) {
				db.close();
				db=null;
			}
		}
		return code;
	}

	/**
	 * Overwrites all mapped columns in every row and returns the count of rows changed, or -1
	 * after an exception.
	 */
	public int updateUserinfo(Userinfo userinfo) {
		int code = -1;
		try {
			db = ldbOpenHelper.getWritableDatabase();
			code = db.update("userinfo", getContentValues(userinfo), null, null);
		} catch (Exception e) {
			LogUtils.i(TAG, "updateUserinfo-->"+e.getMessage());
		} finally {
			if (null != db) {
				db.close();
				db=null;
			}
		}
		return code;
	}

}
