/*
 * Sends a chat message in one of two ways. sendTextMessage posts token, content, msg_type and an
 * img_data string as form pairs. sendImgMessage uploads token, content and msg_type as text with
 * the file at img_url attached as img_data. Each method keeps its result in a local variable, so a
 * failed call returns null regardless of earlier calls.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Netword_SendMessage {

	public String sendTextMessage(String httpURL ,String msg_type, String textMessage,String img_data){
		
		String message = null;
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    params.add(new BasicNameValuePair("content", textMessage));
	    params.add(new BasicNameValuePair("msg_type", msg_type));
	    // Here img_data is a plain string field, not a file; sendImgMessage sends a file under the
	    // same key.
	    params.add(new BasicNameValuePair("img_data", img_data));
		HttpUtils httpUtils = new HttpUtils();
		try {
			message = httpUtils.httpClientPost(URLEntity.getInstance().getURL(httpURL), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return message;
	}
	
	public String sendImgMessage(String httpURL ,String msg_type, String textMessage, String img_url){
		String returnString = null;
		Map<String,String> params = new HashMap<String,String>();
    	Map<String,File> files = new HashMap<String,File>();
    	params.put("token", Constants.TOKEN);
    	params.put("content", textMessage);
    	params.put("msg_type", msg_type);
    	// img_url is read as a local file path, not a web address.
    	files.put("img_data", new File(img_url));
    	try {
			returnString = HttpUtils.uploadTextAndFile(URLEntity.getInstance().getURL(httpURL), params, files);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return returnString;
	}
}
