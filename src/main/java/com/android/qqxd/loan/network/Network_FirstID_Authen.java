/*
 * Sends the first-time profile as one multipart upload: name, role, ID number and bank card fields
 * go as text, and the photo at photoData goes as photo_data. Returns the raw response, or null on
 * failure.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户首次填写资料
 * 
 */
public class Network_FirstID_Authen {

	public String submitFirstIDAuthen(String urlName, String name, String role, String citizenno,
			String bankcardno, String banktype, String bankarea, String photoData) {
		String result = null;

		Map<String, String> param = new HashMap<String, String>();
		Map<String, File> file = new HashMap<String, File>();

		param.put("token", Constants.TOKEN);
		param.put("name", name);
		param.put("citizenno", citizenno);
		param.put("bankcardno", bankcardno);
		param.put("banktype", banktype);
		param.put("bankarea", bankarea);
		// photoData is treated as a local file path and wrapped in a File without any existence
		// check here.
		file.put("photo_data", new File(photoData));
		param.put("role", role);

		try {
			result = HttpUtils.uploadTextAndFile(
					URLEntity.getInstance().getURL(urlName), param, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
