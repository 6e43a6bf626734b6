/*
 * Submits one contact entry from a Contactinfo, made of sequence, name, relationship, phone and
 * ref, with the shared token to contact_submit. Returns the ret field of the JSON reply.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.Contactinfo;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Network_FamilyInfo {

	public String contactSubmit(Contactinfo info) {
		String result = null;
		String urlname = "contact_submit";
		String url = URLEntity.getInstance().getURL(urlname);
		HttpUtils httpUtils = new HttpUtils();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		// seq and ref are turned into text by appending an empty string, which works whatever type
		// getSeq and getRef return.
		params.add(new BasicNameValuePair("seq", info.getSeq()+""));
		params.add(new BasicNameValuePair("name", info.getName()));
		params.add(new BasicNameValuePair("relationship", info.getRelationship()));
		params.add(new BasicNameValuePair("contactphone", info.getContactphone()));
		params.add(new BasicNameValuePair("ref", info.getRef()+""));
		try {
			String response = httpUtils.httpClientPost(url, params);
			JSONObject jsonObject = new JSONObject(response);
			// optString gives an empty string when ret is missing. Only a failed post or a
			// non-JSON body leaves null.
			result = jsonObject.optString("ret");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
