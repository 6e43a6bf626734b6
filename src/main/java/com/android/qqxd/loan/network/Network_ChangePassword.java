/*
 * Submits a password change to the fixed pwd_modify endpoint and returns only the ret field of the
 * server's JSON reply as a string.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Network_ChangePassword {
	private static final String TAG = "Network_ChangePassword";

	/**
	 * @param oldPwd
	 * @param newPwd
	 * @return
	 */
	public String pwd_modify(String oldPwd, String newPwd) {

		// The endpoint name is fixed here instead of being passed in, as the urlName-taking
		// classes do.
		String urlName = "pwd_modify";
		String url = URLEntity.getInstance().getURL(urlName);
		String result = null;
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("oldpwd", oldPwd));
		params.add(new BasicNameValuePair("newpwd", newPwd));
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		try {
			String response = httpUtils.httpClientPost(url, params);
			// getString throws when ret is absent, so a reply without ret lands in the catch along
			// with network errors and non-JSON text, and each of these yields null.
			JSONObject jsonObject = new JSONObject(response);
			result = jsonObject.getString("ret");

		} catch (Exception e) {
			LogUtils.i(TAG, "forgetPwd-->" + e.getMessage());
		}
		return result;
	}
}
