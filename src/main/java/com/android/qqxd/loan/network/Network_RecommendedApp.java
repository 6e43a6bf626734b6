/*
 * Posts an empty parameter list, with no token, to a named endpoint and returns the raw reply.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 推荐应用
 *
 */
public class Network_RecommendedApp {

	String returnString = null;
	
	public String RecommendedApp (String urlname){
	
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			// On an exception, the value from an earlier call on this instance is returned, or
			// null.
			returnString = new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(urlname), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnString;
	}
}
