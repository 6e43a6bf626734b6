/*
 * Checks of what the user types: mobile number, phone number, password and its repetition.
 */
package com.android.qqxd.loan.utils;

import java.util.regex.Pattern;

public class DataVerifyUtils {
	// 11位手机号
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	// 手机号或固定电话, e.g. 010-12345678 or 0755-1234567-123
	private static final Pattern PHONE = Pattern
			.compile("^(1\\d{10}|0\\d{2,3}-?\\d{7,8}(-\\d{1,6})?|\\d{7,8})$");

	public static boolean verifyTelNum(String telNum) {
		return telNum != null && MOBILE.matcher(telNum.trim()).matches();
	}

	public static boolean verifyTelNumFormat(String telNum) {
		return telNum != null && PHONE.matcher(telNum.trim()).matches();
	}

	// 6-15位密码
	public static boolean verifyPassword(String pwd) {
		return pwd != null && pwd.length() >= 6 && pwd.length() <= 15;
	}

	public static boolean verifyTwicePassword(String pwd, String confirmPwd) {
		return pwd != null && pwd.equals(confirmPwd);
	}
}
