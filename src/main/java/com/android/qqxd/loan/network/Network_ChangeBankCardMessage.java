/*
 * Posts new bank card details (number, type and area) with the shared token to an endpoint looked
 * up by name, and returns the raw response text unparsed.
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
 * 修改银行卡信息
 *
 */
public class Network_ChangeBankCardMessage {

	/**
	 * Kept between calls, so a post that throws returns the prior response, or null if none has
	 * succeeded yet.
	 */
	String returnString = null;

	public String submitBankCardMessage(String urlName, String bankcardno, String banktype,
			String bankarea) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		params.add(new BasicNameValuePair("bankcardno", bankcardno));
		params.add(new BasicNameValuePair("banktype", banktype));
		params.add(new BasicNameValuePair("bankarea", bankarea));

		try {
			returnString = new HttpUtils().httpClientPost(
					URLEntity.getInstance().getURL(urlName), params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnString;
	}

}
