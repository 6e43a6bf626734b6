/*
 * Sends the user's work details with the global token to the work_submit endpoint: social role,
 * company name, location and contact phone. If the part of ret before any "::" is OK, the same
 * fields are copied onto the locally stored user record, which is saved back. The ret string is
 * returned whatever its status. It is null only when the post or the JSON parsing fails.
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
 * 工作信息
 */
public class Network_WorkInfo
{
	private static final String TAG = "Network_WorkInfo";
	
	public String workSubmit(Userinfo userinfo)
	{
		String url = URLEntity.getInstance().getURL("work_submit");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Constants.TOKEN must already be set by a login.
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		/** 社会角色 */
		params.add(new BasicNameValuePair("socialrole", userinfo
				.getSocialrole()));
		/** 公司名 */
		params.add(new BasicNameValuePair("company", userinfo.getCompany()));
		/** 省 */
		params.add(new BasicNameValuePair("province", userinfo
				.getCompany_province()));
		/** 城市 */
		params.add(new BasicNameValuePair("city", userinfo.getCompany_city()));
		/** 区 */
		params.add(new BasicNameValuePair("district", userinfo
				.getCompany_district()));
		/** 地址 */
		params.add(new BasicNameValuePair("address", userinfo
				.getCompany_address()));
		/** 联系电话 */
		params.add(new BasicNameValuePair("contactphone", userinfo
				.getCompany_contactphone()));
		HttpUtils httpUtils = new HttpUtils();
		String retVal = null;
		try
		{
			String retString = httpUtils.httpClientPost(url, params);
			JSONObject jsonObject = new JSONObject(retString);
			retVal = jsonObject.getString("ret");
			// This check is case-sensitive, unlike the one in login. For example "OK::saved"
			// passes but "ok::saved" does not.
			if ("OK".equals(retVal.split("::")[0]))
			{
				// The stored record is read back and only its work fields are overwritten.
				// Identity and bank data saved at login are kept.
				Userinfo userinfoFinal = OperateUserinfoDB.getInstance()
						.getUserinfo();
				/** 社会角色 */
				userinfoFinal.setSocialrole(userinfo.getSocialrole());
				/** 公司名 */
				userinfoFinal.setCompany(userinfo.getCompany());
				/** 地址 */
				userinfoFinal.setCompany_address(userinfo.getCompany_address());
				/** 城市 */
				userinfoFinal.setCompany_city(userinfo.getCompany_city());
				/** 联系电话 */
				userinfoFinal.setCompany_contactphone(userinfo
						.getCompany_contactphone());
				/** 区 */
				userinfoFinal.setCompany_district(userinfo
						.getCompany_district());
				/** 省 */
				userinfoFinal.setCompany_province(userinfo
						.getCompany_province());
				// Any exception during this local update is caught below. retVal already holds the
				// server's ret by then, so the caller still sees OK.
				OperateUserinfoDB.getInstance().updateUserinfo(userinfoFinal);
				
			}
		}
		catch (Exception e)
		{
			// Only the exception message is logged, at info level.
			LogUtils.i(TAG, "workSubmit():" + e.getMessage());
		}
		return retVal;
	}
}
