/*
 * Posts the first page of identity details with the token to an endpoint looked up by name: name,
 * ID number, bank card, bank type and area, and one contact. Returns the raw response text.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人信息认证第一页
 * 
 */
public class Network_FirstID_One_Authen {

	public String submitFirstIDAuthen(String urlName, String name, String citizenno,
			String bankcardno, String banktype, String bankarea, String contactname,
			String contactphone, String contactrelationship) {
		String result = null;

		String url = URLEntity.getInstance().getURL(urlName);
		HttpUtils httpUtils = new HttpUtils();
		// This page sends only text, so it uses name-value pairs and the instance httpClientPost
		// rather than the multipart uploadTextAndFile used by the photo classes.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("citizenno", citizenno));
		params.add(new BasicNameValuePair("bankcardno", bankcardno));
		params.add(new BasicNameValuePair("banktype", banktype));
		params.add(new BasicNameValuePair("bankarea", bankarea));
		params.add(new BasicNameValuePair("contactname", contactname));
		params.add(new BasicNameValuePair("contactphone", contactphone));
		params.add(new BasicNameValuePair("contactrelationship", contactrelationship));

		try {
			// Exceptions are printed and swallowed, so null means the post failed.
			result = httpUtils.httpClientPost(url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
