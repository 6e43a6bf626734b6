/*
 * The app's own database: the logged-in user's profile, the loan configuration and the family
 * and emergency contacts. Column names are lower case, as the DAOs read them.
 */
package com.android.qqxd.loan.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LoanDBOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "loan.db";
	private static final int DB_VERSION = 1;

	public LoanDBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 用户信息
		db.execSQL("CREATE TABLE IF NOT EXISTS userinfo ("
				+ "uid TEXT, citizen_name TEXT, citizenno_verified INTEGER, citizenno TEXT, "
				+ "citizenphoto_verified INTEGER, citizenphoto TEXT, citizenphoto_url TEXT, "
				+ "citizenphoto_data2 TEXT, citizenphoto_data3 TEXT, bankcardno_verified INTEGER, "
				+ "bankcardno TEXT, socialrole TEXT, company TEXT, company_province TEXT, "
				+ "company_city TEXT, company_district TEXT, company_address TEXT, "
				+ "company_contactphone TEXT, bankarea TEXT, banktype TEXT, share TEXT, "
				+ "citizenphoto_memo TEXT, bankcard_memo TEXT, rememberme_token TEXT, "
				+ "activity_no TEXT, first_submit_status INTEGER, is_loan_success INTEGER)");
		// 借款配置
		db.execSQL("CREATE TABLE IF NOT EXISTS loanconfig_v2 ("
				+ "uid TEXT, credit REAL, yearinterestrate REAL, installmentfee REAL, "
				+ "installmentsize INTEGER, version TEXT, creditlevel TEXT)");
		// 旧版借款配置
		db.execSQL("CREATE TABLE IF NOT EXISTS loanconfig ("
				+ "uid TEXT, credit REAL, dayinterestrate REAL, dayoverduerate REAL, "
				+ "loanday TEXT, loanservicepay TEXT, penaltyrate REAL, provisionrate REAL, "
				+ "version TEXT)");
		// 联系人
		db.execSQL("CREATE TABLE IF NOT EXISTS contactinfo ("
				+ "id INTEGER, seq INTEGER, name TEXT, relationship TEXT, "
				+ "contactphone TEXT, isreadonly TEXT, ref INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS userinfo");
		db.execSQL("DROP TABLE IF EXISTS loanconfig_v2");
		db.execSQL("DROP TABLE IF EXISTS loanconfig");
		db.execSQL("DROP TABLE IF EXISTS contactinfo");
		onCreate(db);
	}
}
