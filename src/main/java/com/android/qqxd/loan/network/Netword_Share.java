/*
 * Posts an empty parameter list, with no token, to the endpoint key the caller gives and returns
 * the reply text. Exceptions are printed and swallowed, leaving the last stored result, or null.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class Netword_Share {

	String returnString = null;
	public String getShare(String httpURL ){
		
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
	    
		HttpUtils httpUtils = new HttpUtils();
		try {
			returnString = httpUtils.httpClientPost(URLEntity.getInstance().getURL(httpURL), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnString;
	}
}
