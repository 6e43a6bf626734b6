/*
 * Posts the global Constants.TOKEN to a named endpoint and returns the raw reply. The class
 * comment names the screens this serves.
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
 * 借款流程介绍和助手第二步，助手第三步以及服务界面第一步的信息
 * 
 */
public class Network_Request_Process
{

	String returnString = null;

	public String requestProcess(String urlname)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		try
		{
			// URLEntity resolves the name. On an exception the trace is printed and the
			// returnString field, initially null, is returned.
			returnString = new HttpUtils().httpClientPost(
					URLEntity.getInstance().getURL(urlname), params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return returnString;
	}
}
