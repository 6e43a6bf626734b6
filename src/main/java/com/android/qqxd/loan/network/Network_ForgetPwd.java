/*
 * Resets a forgotten password by posting the phone uid, verification code and new password to
 * pwd_reset. The ID number is added only when it is long enough. Returns the ret field of the JSON
 * reply.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 忘记密码请求接口
 *
 */
public class Network_ForgetPwd {
	private static final String TAG = "Network_ForgetPwd";

	/**
	 * 重置密码
	 *
	 * @param uid
	 *            phone
	 * @param verifycode
	 * @param citizenno
	 * @param pwd
	 * @return
	 */
	public String forgetPwd(String uid, String verifycode,String citizenno,
			String pwd) {
		String url = URLEntity.getInstance().getURL("pwd_reset");
		String result = null;
		HttpUtils httpUtils = new HttpUtils();
		// No token is included in this request, unlike the other calls in this package.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("verifycode", verifycode));
		params.add(new BasicNameValuePair("pwd", pwd));
		// citizenno is sent only when it is non-null and at least 15 characters long, so a
		// 14-character value or null is left out without notice.
		if(citizenno!=null && citizenno.length()>=15)
			params.add(new BasicNameValuePair("citizenno", citizenno));

		try {
			// 处理返回结果
			String response = httpUtils.httpClientPost(url, params);
			JSONObject jsonObject = new JSONObject(response);
			// A missing ret gives an empty string, while a failed post or a non-JSON reply leaves
			// null.
			result = jsonObject.optString("ret");
		} catch (Exception e) {
			LogUtils.i(TAG, "forgetPwd-->" + e.getMessage());
		}
		return result;
	}
}
