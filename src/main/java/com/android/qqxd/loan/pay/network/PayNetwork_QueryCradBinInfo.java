/*
 * Posts a JSON parameter string to the pay provider's bank-card query (at the api_base setting) and returns
 * whatever httpClientPostString returns. Any exception is logged and swallowed, so callers receive
 * null on failure.
 */
package com.android.qqxd.loan.pay.network;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.PushUtils;

public class PayNetwork_QueryCradBinInfo {

	public String queryCardBinInfo(String parametersJson) {
		String resultString = null;
		HttpUtils httpsUtils = new HttpUtils();
		try {
			resultString = httpsUtils.httpClientPostString(
					PushUtils.getMetaValue(BaseActivity.context, "api_base") + "traderapi/bankcardquery.htm", parametersJson);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("PayNetwork_QuerySignedInfo", "querySignedInfo catch");

		}
		return resultString;
	}
}
