/*
 * Submits a loan request by posting the global token, the amount and the day count to a named
 * endpoint. It returns the raw reply, or null if the post throws.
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

public class Network_Loan_Submit
{
	
	public String loanSubmit(String urlName, String loan_amount, String loan_day)
	{
		
		String retVal = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// Constants.TOKEN must already be set, which Network_Login.login does. Amount and days are
		// passed on as the strings given.
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		params.add(new BasicNameValuePair("loan_amount", loan_amount));
		params.add(new BasicNameValuePair("loan_day", loan_day));
		try
		{
			retVal = new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(urlName), params);
			
		}
		catch (Exception e)
		{
			// Only a fixed message is logged, not the exception, and null goes back to the caller.
			LogUtils.e("Network_Loan_Submit", "提交借款信息出现问题：");
		}
		
		return retVal;
	}
}
