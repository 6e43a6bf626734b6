/*
 * Fetches the attachment list by posting the token and maps the JSON reply into an AttachmentsList
 * with Gson.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.entity.json.AttachmentsList;
import com.android.qqxd.loan.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取附件列表
 *
 */
public class Network_GetAttachments {

	public AttachmentsList getAttachmentsList(String urlName) {
		AttachmentsList attachmentsList = null;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));

		try {
			String responseJson = new HttpUtils().httpClientPost(URLEntity
					.getInstance().getURL(urlName), params);
			Gson gson = new Gson();
			// Any failure is caught and leaves the result null, whether it is the post, a
			// malformed body or a type mismatch. Gson also returns null for an empty or null body.
			attachmentsList = gson.fromJson(responseJson,
					AttachmentsList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return attachmentsList;

	}

}
