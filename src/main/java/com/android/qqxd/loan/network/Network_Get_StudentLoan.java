/*
 * Fetches the student borrowing-process Q&A by posting the global Constants.TOKEN to a named
 * endpoint and returns the raw reply.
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
 * 大学生借钱流程QA
 */
public class Network_Get_StudentLoan {
	
	String returnString = null;
	
	public String getStudentLoan(String urlName) {
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		try {
			// URLEntity turns the name into a full address. If the post throws, the earlier
			// returnString value, initially null, is returned.
			returnString = new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(urlName), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnString;
	}
}
