/*
 * Posts the current session token to the endpoint registered as get_latest_request and hands back
 * the raw reply text without parsing it.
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
 * 向服务器悬则最新借款记录信息网络请求
 * 
 *
 */
public class NetWork_GetLatestRequest {
	/**
	 * Starts as null and is overwritten only when the post returns, so a failed call on a fresh
	 * instance yields null.
	 */
	private String result;
	public String getLatestRequest(){
		//获得接口地址
		String url = URLEntity.getInstance().getURL("get_latest_request");
		//封装http请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
        //提供登陆成功后的token
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    
	    //实例化工具类，并给服务器post参数
		HttpUtils httpUtils = new HttpUtils();
		try {
			//向服务器请求信息
			result = httpUtils.httpClientPost(url, params);
		} catch (Exception e) {
			// The exception is logged at info level and swallowed; callers see the failure only as
			// the returned value.
			LogUtils.i("NetWork_GetLatestRequest", "cancelLoanRequest:"+e.getMessage());
		}
		return result;
	}
}
