/*
 * Posts the session token to the endpoint whose key the caller passes, resolved through URLEntity,
 * and returns the reply text. Any exception is printed and swallowed, leaving the returnString
 * field null unless an earlier call on the same instance stored a reply.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Netword_GetContacts {
	String returnString = null;
	public String getContacts(String httpURL){
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    
		HttpUtils httpUtils = new HttpUtils();
		try {
			returnString = httpUtils.httpClientPost(URLEntity.getInstance().getURL(httpURL), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnString;
	}
}
