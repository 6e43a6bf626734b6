/*
 * Posts a rate-table version number to a caller-supplied URL and returns the server's raw reply.
 * It returns null when the request throws.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Network_GetLoanConfig
{
	
	
	/**
	 * 获取利率表配置
	 * @param urlName  网址
	 * @param loanconfig_ver  利率表版本
	 * @return 服务器返回
	 */
	public String getLoanConfig(String urlName, String loanconfig_ver)
	{
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("loanconfig_ver", loanconfig_ver));
		String retVal = null;
		try
		{
			// urlName is used as the address directly here. It is not resolved through
			// URLEntity.getInstance().getURL as the other requests in this package do.
			retVal = httpUtils.httpClientPost(urlName, params);
		}
		catch (Exception e)
		{
			LogUtils.e("getLoanConfig", "请求服务器异常");
		}
		return retVal;
	}
	
	
}
