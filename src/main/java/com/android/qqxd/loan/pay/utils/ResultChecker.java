package com.android.qqxd.loan.pay.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果验签：只有带着能验证的签名的结果才算通过（2）。
 * 本应用没有支付服务的公钥，故带签名的结果也不通过。
 */
public class ResultChecker {

	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;

	private final String content;

	public ResultChecker(String content) {
		this.content = content;
	}

	public int checkSign() {
		try {
			String sign = new JSONObject(content).optString("sign");
			return sign.length() == 0 ? RESULT_INVALID_PARAM : RESULT_CHECK_SIGN_FAILED;
		} catch (JSONException e) {
			return RESULT_INVALID_PARAM;
		}
	}
}
