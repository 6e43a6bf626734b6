/*
 * Requests an SMS verification code for a phone number and returns the ret field of the reply. A
 * flag set at construction picks the registration endpoint or the general code endpoint.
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

public class Network_getSMSCode
{
	private static final String TAG = "Network_getSMSCode";
	/**
	 * Set once in the constructor. It decides which endpoint getSMSCode posts to.
	 */
	private int mRegisterSmscodeFlag;
	
	public Network_getSMSCode(int registerSmscodeFlag)
	{
		mRegisterSmscodeFlag = registerSmscodeFlag;
	}
	
	public String getSMSCode(String phoneNum)
	{
		String url = null;
		// 如果注册的标识为1，则调用注册验证码接口
		if (mRegisterSmscodeFlag == 1)
		{
			url = URLEntity.getInstance().getURL("register_smscode");
		}
		else if (mRegisterSmscodeFlag == 0)
		{
			url = URLEntity.getInstance().getURL("smscode");
		}
		
		HttpUtils httpUtils = new HttpUtils();
		String smsCode = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phone", phoneNum));
		try
		{
			String retVal = httpUtils.httpClientPost(url, params);
			JSONObject jsonObject = new JSONObject(retVal);
			// smsCode holds the raw ret string. It is null if the post fails or ret is missing.
			smsCode = jsonObject.getString("ret");
		}
		catch (Exception e)
		{
			LogUtils.i(TAG, "getSMSCode->" + e.getMessage());
		}
		return smsCode;
	}
}
