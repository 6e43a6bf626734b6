/*
 * Wraps the app's private preferences file "qinqinxiaodai.shared" with typed getters and setters
 * for borrow choices, first ID-authentication fields, message timestamps, tokens and flags. Every
 * setter writes through the editor created in the constructor and commits at once. Loanconfig_V2
 * and LoginJsonEntity are stored as Base64 text of their Java-serialized bytes and read back the
 * reverse way, giving null on failure. The two-argument constructor adds a caller-chosen key that
 * the open-count methods read and write.
 */
package com.android.qqxd.loan.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SharedPreferanceUtils {
	/**
	 * Stays null when the constructor gets a null context, and then every accessor throws
	 * NullPointerException.
	 */
	private SharedPreferences sharedPreferences = null;
	/**
	 * One editor is reused for the object's lifetime; each commit writes whatever puts are pending
	 * on it.
	 */
	private SharedPreferences.Editor editor = null;
	private int openCount = 0;
	/**
	 * Preference key for the open count. It is null with the one-argument constructor.
	 */
	private String shared_preferences_flag = null;

	public SharedPreferanceUtils(Context context) {
		if ((null != context)) {
			sharedPreferences = context.getSharedPreferences(
					"qinqinxiaodai.shared", Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
		}
	}

	/**
	 * The context must be non-null, because edit() is called on sharedPreferences after the
	 * delegated constructor returns.
	 */
	public SharedPreferanceUtils(String shared_preferences_flag, Context context) {
		this(context);
		this.shared_preferences_flag = shared_preferences_flag;
		editor = sharedPreferences.edit();
	}

	/**
	 * Stores size as given, replacing the earlier count under the flag key instead of adding to
	 * it.
	 */
	public void addActivityOpenCount(int size) {
		editor.putInt(shared_preferences_flag, size);
		editor.commit();
	}

	/**
	 * Sets every key listed in Constants.SHARED_PREFERENCE_ACTIVITYS to 0 and commits after each
	 * one.
	 */
	public void clearActivityOpenCount() {
		for (int i = 0; i < Constants.SHARED_PREFERENCE_ACTIVITYS.length; i++) {
			editor.putInt(Constants.SHARED_PREFERENCE_ACTIVITYS[i], 0);
			editor.commit();
		}
	}

	/**
	 * After removal, the matching getters fall back to their "" defaults.
	 */
	public void clearMessageTime() {
		editor.remove("minTimestamp");
		editor.remove("maxTimestamp");
		editor.remove("isSend");
		editor.commit();
	}

	/**
	 * Returns 0 when no count has been stored under the flag key.
	 */
	public int getActivityOpenCount() {
		openCount = sharedPreferences.getInt(shared_preferences_flag, 0);
		return openCount;
	}

	public String getAppVersion() {
		// Defaults to null, unlike the other string getters, which default to "" or "0".
		return sharedPreferences.getString("VERSION", null);
	}

	public String getBorrowDay() {
		return sharedPreferences.getString("borrow_day", "");
	}

	public int getBorrowDayProgress() {
		return sharedPreferences.getInt("borrow_day_progress", 0);
	}

	public String getBorrowMoney() {
		return sharedPreferences.getString("borrow_money", "");
	}

	public int getBorrowMoneyProgress() {
		return sharedPreferences.getInt("borrow_money_progress", 0);
	}

	public String getFirstIDAuthenBankCard() {
		return sharedPreferences.getString("bank_card", "");
	}

	public String getFirstIDAuthenBankCity() {
		return sharedPreferences.getString("bank_city", "");
	}

	public String getFirstIDAuthenBankType() {
		return sharedPreferences.getString("bank_type", "");
	}

	public String getFirstIDAuthenIDnum() {
		return sharedPreferences.getString("id_num", "");
	}

	public String getFirstIDAuthenName() {
		return sharedPreferences.getString("name", "");
	}

	public String getFirstIDAuthenPhotoPath() {
		return sharedPreferences.getString("photo_path", "");
	}

	public String getFirstIDAuthenWorkInfo() {
		return sharedPreferences.getString("work_info", "");
	}

	public String getHasNewVersion() {
		return sharedPreferences.getString("hasnewversion", "0");
	}

	public String getIsSend() {
		return sharedPreferences.getString("isSend", "");
	}

	/**
	 * Reverses setSaveLoanconfig_V2. If nothing is stored, the "" default decodes to no bytes, the
	 * ObjectInputStream constructor fails with an IOException, and null is returned; corrupt data
	 * or an unknown class also gives null.
	 */
	public Loanconfig_V2 getLoanconfig_V2() {

		// Flag 0 is Base64.DEFAULT, the same flag used when encoding.
		byte[] mobileBytes = Base64.decode(
				sharedPreferences.getString("loanconfig_v2", "").getBytes(), 0);

		ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
		Loanconfig_V2 seu = null;
		try {
			ObjectInputStream ois = new ObjectInputStream(bis);
			try {
				seu = (Loanconfig_V2) ois.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return seu;
	}

	/**
	 * Same decode-and-deserialize path as getLoanconfig_V2, but uses the loginjsonentity key.
	 */
	public LoginJsonEntity getLoginJsonEntity() {

		byte[] mobileBytes = Base64.decode(
				sharedPreferences.getString("loginjsonentity", "").getBytes(),
				0);

		ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
		LoginJsonEntity seu = null;
		try {
			ObjectInputStream ois = new ObjectInputStream(bis);
			try {
				seu = (LoginJsonEntity) ois.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return seu;
	}

	public String getMessageMaxTime() {
		return sharedPreferences.getString("maxTimestamp", "");
	}

	public String getMessageMinTime() {
		return sharedPreferences.getString("minTimestamp", "");
	}

	public String getNoticeBiz() {
		return sharedPreferences.getString("notice_biz", "0");
	}

	public String getRememberToken() {
		return sharedPreferences.getString("remember_token", "");
	}

	public String getTelNum() {
		return sharedPreferences.getString("tel_num", "");
	}

	public String getUseSex() {
		return sharedPreferences.getString("user_sex", "0");
	}

	public void setAppVersion(String version) {
		editor.putString("VERSION", version);
		editor.commit();
	}

	public void setBorrowDay(String brrow_day) {
		editor.putString("borrow_day", brrow_day);
		editor.commit();
	}

	public void setBorrowDayProgress(int progress) {
		editor.putInt("borrow_day_progress", progress);
		editor.commit();
	}

	public void setBorrowMoney(String money) {
		editor.putString("borrow_money", money);
		editor.commit();
	}

	/**
	 * Both values go out in a single commit, so they are stored together.
	 */
	public void setBorrowMoneyAndDay(String money, String day) {
		editor.putString("borrow_money", money);
		editor.putString("borrow_day", day);
		editor.commit();
	}

	public void setBorrowMoneyProgress(int progress) {
		editor.putInt("borrow_money_progress", progress);
		editor.commit();
	}

	/**
	 * All seven fields are committed together; the getFirstIDAuthen getters read them back with ""
	 * as the default.
	 */
	public void setFirstIDAuthen(String name, String work_info, String id_num,
			String bank_card, String bank_type, String bank_city,
			String photo_path) {
		editor.putString("name", name);
		editor.putString("work_info", work_info);
		editor.putString("id_num", id_num);
		editor.putString("bank_card", bank_card);
		editor.putString("bank_type", bank_type);
		editor.putString("bank_city", bank_city);
		editor.putString("photo_path", photo_path);
		editor.commit();
	}

	public void setHasNewVersion(String hasnewversion) {
		editor.putString("hasnewversion", hasnewversion);
		editor.commit();
	}

	// 参数为空的时候不覆盖已保存的值
	public void setMessageTime(String minTimestamp, String maxTimestamp,
			String isSend) {
		// For example, setMessageTime("", "200", null) changes only maxTimestamp and leaves
		// minTimestamp and isSend as stored.
		if (minTimestamp != null && !minTimestamp.equals("")) {
			editor.putString("minTimestamp", minTimestamp);
		}
		if (maxTimestamp != null && !maxTimestamp.equals("")) {
			editor.putString("maxTimestamp", maxTimestamp);
		}
		if (isSend != null && !isSend.equals("")) {
			editor.putString("isSend", isSend);
		}
		// Commits even when all three arguments were skipped.
		editor.commit();
	}

	public void setNoticeBiz(String toString) {
		editor.putString("notice_biz", toString);
		editor.commit();
	}

	public void setRememberToken(String remember_token) {
		editor.putString("remember_token", remember_token);
		editor.commit();
	}

	/**
	 * Serializes seu into memory, turns the bytes into Base64 text and stores it under
	 * loanconfig_v2. Any exception, such as NotSerializableException, skips the put and commit,
	 * and the log line below runs either way.
	 */
	public void setSaveLoanconfig_V2(Loanconfig_V2 seu) {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try {
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(seu);
			String serStr = new String(
					Base64.encodeToString(bos.toByteArray(), 0));
			editor.putString("loanconfig_v2", serStr);
			editor.commit();
		} catch (Exception e) {

		}
		LogUtils.i("ok", "存储成功");
	}

	/**
	 * Same serialize-then-Base64 path as setSaveLoanconfig_V2, but stores under the
	 * loginjsonentity key.
	 */
	public void setSaveLoginJsonEntity(LoginJsonEntity seu) {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try {
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(seu);
			String serStr = new String(
					Base64.encodeToString(bos.toByteArray(), 0));
			editor.putString("loginjsonentity", serStr);
			editor.commit();
		} catch (Exception e) {

		}
		LogUtils.i("ok", "存储成功");
	}

	public void setTelNum(String tel_num) {
		editor.putString("tel_num", tel_num);
		editor.commit();
	}

	public void setUseSex(String user_sex) {
		editor.putString("user_sex", user_sex);
		editor.commit();
	}
}
