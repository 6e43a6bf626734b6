/*
 * Posts the given JSON to the pay provider's signed-card query (at the api_base setting) and returns the reply
 * string. On any exception it logs the error and returns null, so callers must handle null.
 */
package com.android.qqxd.loan.pay.network;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.PushUtils;

public class PayNetwork_QuerySignedInfo {
	public String querySignedInfo(String parametersJson){
		String resultString=null;
		HttpUtils httpsUtils = new HttpUtils();
		try {
			resultString = httpsUtils.httpClientPostString(PushUtils.getMetaValue(BaseActivity.context, "api_base") + "traderapi/userbankcard.htm", parametersJson);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("PayNetwork_QuerySignedInfo", "querySignedInfo catch");

		}
		return resultString;
	}
	

}
