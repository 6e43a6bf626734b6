/*
 * Refreshes the request list by posting the global Constants.TOKEN to a named endpoint and returns
 * the server's raw reply string.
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
 * 请求列表
 *
 */
public class Network_Refresh_Request_List {

	String returnString = null;
	
	public String getRefreshRequestList (String urlname){
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		try {
			// URLEntity resolves the name. If the post throws, the stack trace is printed and the
			// stored returnString is returned.
			returnString = new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(urlname), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnString;
	}
}
