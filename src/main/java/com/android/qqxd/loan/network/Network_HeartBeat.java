/*
 * Posts a data type and a data payload to the heart_beat endpoint and returns only the ret field
 * of the JSON reply.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Network_HeartBeat
{
	public String contactsSubmit(String datatype,String data)
	{
		String url = URLEntity.getInstance().getURL("heart_beat");
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("datatype", datatype));
		params.add(new BasicNameValuePair("data", data));
		String retVal = null;
		try
		{
			String returnString = httpUtils.httpClientPost(url, params);
			// If the reply is not JSON, or it has no ret field, an exception is thrown here. It is
			// caught below and the method returns null.
			JSONObject jsonObject = new JSONObject(returnString);
			
			retVal = jsonObject.getString("ret");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return retVal;
	}
	
}
