/*
 * Posts the given JSON over HTTPS to a remote signed-card query endpoint and returns the reply
 * string. On any exception it logs the error and returns null, so callers must handle null.
 */
package com.android.qqxd.loan.pay.network;

import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

public class PayNetwork_QuerySignedInfo {
	public String querySignedInfo(String parametersJson){
		String resultString=null;
		HttpUtils httpsUtils = new HttpUtils();
		try {
			resultString = httpsUtils.httpClientPostString("https://yintong.com.cn/traderapi/userbankcard.htm", parametersJson);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("PayNetwork_QuerySignedInfo", "querySignedInfo catch");

		}
		return resultString;
	}
	

}
