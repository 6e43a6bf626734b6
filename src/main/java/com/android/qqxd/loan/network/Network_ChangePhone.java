/*
 * Requests a phone number change and, when the reply carries a non-empty token, adopts that token
 * app-wide and records the new number as the stored user's uid. The result is the reply's ret
 * field. A failed post or an unparsable body leaves it null. The local user record is written only
 * after a new token arrives, so without a token the stored uid stays as it was.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 更换手机号请求接口
 * 
 */
public class Network_ChangePhone {

	private final static String TAG = "Network_ChangePhone";

	public String ChangePhone(String pwd, String newphone, String verifycode) {
		String url = URLEntity.getInstance().getURL("phone_change");
		String result = null;
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pwd", pwd));
		params.add(new BasicNameValuePair("newphone", newphone));
		params.add(new BasicNameValuePair("verifycode", verifycode));
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		try {
			// 处理返回结果
			String response = httpUtils.httpClientPost(url, params);
			JSONObject jsonObject = new JSONObject(response);
			// optString returns an empty string rather than null when ret is missing, so callers
			// can receive either empty or null.
			result = jsonObject.optString("ret");
			String token = jsonObject.optString("token");
			if (token != null && token.length() > 0) {
				Constants.TOKEN = token;
				// 将新手机号存入数据库
				OperateUserinfoDB userinfoDB = OperateUserinfoDB.getInstance();
				// Updates the existing user row when one is present; otherwise it saves a new
				// record that holds only the new uid.
				if (userinfoDB.isExist()) {
					Userinfo userinfo = userinfoDB.getUserinfo();
					userinfo.setUid(newphone);
					userinfoDB.updateUserinfo(userinfo);
				} else {
					Userinfo userinfo = new Userinfo();
					userinfo.setUid(newphone);
					userinfoDB.save(userinfo);
				}
			}
		} catch (Exception e) {
			LogUtils.i(TAG, "ChangePhone:" + e.getMessage());
		}
		return result;
	}
}
