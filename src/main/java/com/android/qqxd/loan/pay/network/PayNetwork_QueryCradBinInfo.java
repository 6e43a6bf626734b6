/*
 * Posts a JSON parameter string over HTTPS to a remote bank-card query endpoint and returns
 * whatever httpClientPostString returns. Any exception is logged and swallowed, so callers receive
 * null on failure.
 */
package com.android.qqxd.loan.pay.network;

import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

public class PayNetwork_QueryCradBinInfo {

	public String queryCardBinInfo(String parametersJson) {
		String resultString = null;
		HttpUtils httpsUtils = new HttpUtils();
		try {
			resultString = httpsUtils.httpClientPostString(
					"https://yintong.com.cn/traderapi/bankcardquery.htm", parametersJson);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("PayNetwork_QuerySignedInfo", "querySignedInfo catch");

		}
		return resultString;
	}
}
