/*
 * Sends a cancel-order POST with the shared token and an order id to the endpoint looked up by
 * name, and hands back the raw response text.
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
 * 取消订单
 *
 */
public class Network_Cancel_Loan_Request {

	/**
	 * Holds the last response, so if a post throws, the previous value is returned (null on first
	 * use).
	 */
	String returnString = null;

	public String cancelLoanRequest(String url, String id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		params.add(new BasicNameValuePair("id", id));

		try {
			returnString = new HttpUtils().httpClientPost(
					URLEntity.getInstance().getURL(url), params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnString;
	}
}
