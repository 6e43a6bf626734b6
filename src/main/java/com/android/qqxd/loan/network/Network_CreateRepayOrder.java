/*
 * Builds a repayment-order POST for one installment, carrying card, holder and bank details plus
 * the shared token. It returns the raw response text, or null when the post throws.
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
 * 创建还款订单请求
 * 
 */
public class Network_CreateRepayOrder {

	private final static String TAG = "Network_CreateRepayOrder";

	public String createRepayOrder(String installmentId, String cardNo, String citizenNo, String cardName,String agreeNo, String bankName) {
		String url = URLEntity.getInstance().getURL("create_repay_order");
		String result = null;
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		params.add(new BasicNameValuePair("installment_id", installmentId));
		LogUtils.i(TAG, "installment_id=" + installmentId);
		params.add(new BasicNameValuePair("card_no", cardNo));
		// For the card, citizen and name fields only a marker is logged, while the installment id
		// and bank name are logged with their values.
		LogUtils.i(TAG, "card_no set");
		params.add(new BasicNameValuePair("citizen_no", citizenNo));
		LogUtils.i(TAG, "citizen_no set");
		params.add(new BasicNameValuePair("card_name", cardName));
		LogUtils.i(TAG, "card_name set");
		// A null or empty agreeNo is sent as an empty agree_no, so every request carries the
		// parameter.
		if(agreeNo!=null && !agreeNo.equals("")){
			params.add(new BasicNameValuePair("agree_no", agreeNo));
		}else{
			params.add(new BasicNameValuePair("agree_no", ""));
		}
		params.add(new BasicNameValuePair("bank_name", bankName));
		LogUtils.i(TAG, "bank_name=" + bankName);
		try {
			// 处理返回结果
			result = httpUtils.httpClientPost(url, params);
		} catch (Exception e) {
			LogUtils.i(TAG, "createRepayOrder-->" + e.getMessage());
		}
		return result;
	}
}
