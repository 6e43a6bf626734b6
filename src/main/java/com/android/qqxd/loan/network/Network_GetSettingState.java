/*
 * Posts the session token passed in to the endpoint registered under a name, and returns the
 * server's raw reply string.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取设置状态
 *
 */
public class Network_GetSettingState {

	/**
	 * The reply is kept on the instance. A call that throws on a reused object returns the value
	 * stored by its last successful call, or null if there was none.
	 */
	String returnString = null;
	
	public String getSettingStateMessage (String urlname,String token){
	
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", token));
		try {
			returnString = new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(urlname), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnString;
	}
}
