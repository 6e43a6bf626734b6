/*
 * Uploads three image files given by path as photo_data, photo_data2 and photo_data3, with only
 * the token as text. Returns the raw response, or null if the upload throws.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交认证影像资料
 *
 */
public class Network_FirstID_Three_Authen {
	/**
	 * Each of imei1 to imei3 is used as the file path of one attached image.
	 */
	public String submitFirstIDAuthen(String urlName, String imei1,String imei2,String imei3) {
		String result = null;

		Map<String, String> param = new HashMap<String, String>();
		Map<String, File> file = new HashMap<String, File>();
		param.put("token", Constants.TOKEN);
		file.put("photo_data", new File(imei1));
		file.put("photo_data2", new File(imei2));
		file.put("photo_data3", new File(imei3));

		LogUtils.e("Network_FirstID_Three_Authen", "post参数：photo_data1="+imei1+",photo_data2="+imei2+",photo_data3="+imei3);
		try {
			result = HttpUtils.uploadTextAndFile(
					URLEntity.getInstance().getURL(urlName), param, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
