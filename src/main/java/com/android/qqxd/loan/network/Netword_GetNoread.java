/*
 * Posts the session token and a max_timestamp cursor to the endpoint key the caller supplies and
 * returns the reply text, printing and swallowing any exception.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Netword_GetNoread {
	String returnString = null;
	/**
	 * Returns null when the post throws on a fresh instance; otherwise the field keeps the last
	 * successful reply.
	 */
	public String getNoread(String httpURL , String max_timestamp_number ,String messageNo){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    params.add(new BasicNameValuePair("max_timestamp", max_timestamp_number));
	    
		HttpUtils httpUtils = new HttpUtils();
		try {
			returnString = httpUtils.httpClientPost(URLEntity.getInstance().getURL(httpURL), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnString;
	}
}
