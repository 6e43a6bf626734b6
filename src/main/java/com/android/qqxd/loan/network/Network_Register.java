/*
 * Registers an account by posting the phone number, SMS verification code and password to the
 * register endpoint. It returns the ret field of the JSON reply.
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
 * 注册
 */
public class Network_Register
{

	/**
	 * 日志标记
	 */
	private static final String TAG = "Network_Register";

	/**
	 * 注册
	 * 
	 * @param loginName
	 *            登录名（即手机号）
	 * @param verifyNum
	 *            验证码
	 * @param pwd
	 *            用户密码
	 * @return 服务器返回的ret字段
	 */
	public String register(String loginName, String verifyNum, String pwd)
	{
		String url = URLEntity.getInstance().getURL("register");
		HttpUtils httpUtils = new HttpUtils();
		// The variable token holds the ret string. It stays null when the post fails, when the
		// reply is not JSON, or when ret is missing.
		String token = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", loginName));
		params.add(new BasicNameValuePair("verifycode", verifyNum));
		params.add(new BasicNameValuePair("pwd", pwd));
		try
		{
			String retVal = httpUtils.httpClientPost(url, params);
			JSONObject jsonObject = new JSONObject(retVal);
			// ret is returned as is, including any "::" message part, so callers split it
			// themselves.
			token = jsonObject.getString("ret");
		}
		catch (Exception e)
		{
			// Failures are logged at info level with only the exception message.
			LogUtils.i(TAG, "register->" + e.getMessage());
		}
		return token;
	}

}
