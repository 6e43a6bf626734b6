/*
 * Posts the second page of profile details with the token to an endpoint looked up by name. These
 * are marriage and children counts, social role, company, province, city, district, address,
 * contact phone and liferange. Returns the raw response, or null on failure.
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

/**
 * 个人信息认证第二页
 * 
 */
public class Network_FirstID_Two_Authen {

	public String submitFirstIDAuthen(String urlName, int marriage, int children,
			String socialrole, String company, String province, String city,
			String district, String address, String contactphone, String liferange) {
		String result = null;

		String url = URLEntity.getInstance().getURL(urlName);
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		// The int fields are turned into decimal text, so a marriage value of 1 is sent as the
		// string 1.
		params.add(new BasicNameValuePair("marriage", marriage + ""));
		params.add(new BasicNameValuePair("children", children + ""));
		params.add(new BasicNameValuePair("socialrole", socialrole));
		params.add(new BasicNameValuePair("company", company));
		params.add(new BasicNameValuePair("province", province));
		params.add(new BasicNameValuePair("city", city));
		params.add(new BasicNameValuePair("district", district));
		params.add(new BasicNameValuePair("address", address));
		params.add(new BasicNameValuePair("contactphone", contactphone));
		params.add(new BasicNameValuePair("liferange", liferange));
		// The whole parameter list, token included, is written to the log before sending.
		LogUtils.i("Network_FirstID_Two_Authen", params.toString());
		try {
			// Nothing is parsed here; callers interpret the response text.
			result = httpUtils.httpClientPost(url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
