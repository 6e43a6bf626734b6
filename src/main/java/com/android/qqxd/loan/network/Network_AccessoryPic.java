/*
 * Uploads one photo together with token, title, id and mode fields as a multipart request and
 * returns the server's reply text. If the upload throws, it returns the field's previous value,
 * which is null at first.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Network_AccessoryPic {
	String returnString = null;
	public String submitAccessoryPic(String httpURL , String img_path ,String title,String id,int bean){
		
		//封装http请求参数
		Map<String,String> params = new HashMap<String,String>();
		Map<String,File> files = new HashMap<String,File>();
		//拼接提供给服务器的的http请求参数
		params.put("token", Constants.TOKEN);
		params.put("title", title);
		// id is already a String, so String.valueOf leaves its text unchanged; a null id becomes
		// the text null.
		params.put("id", String.valueOf(id));
		// The int bean is sent as its decimal text under the key mode; for example, 2 becomes "2".
		params.put("mode", String.valueOf(bean));
		//拼接提交给服务器的图片信息
		files.put("photo_data", new File(img_path));
		try {
			//调用工具类，传入接口和参数
			returnString = HttpUtils.uploadTextAndFile(URLEntity.getInstance().getURL(httpURL), params, files);
			// Both info logs run only after a successful upload; on an exception only the error
			// line is written.
			LogUtils.i("Network_AccessoryPic", "持身份证拍照提交返回数据："+returnString);
			LogUtils.i("Network_AccessoryPic", "mode="+bean);
		} catch (Exception e) {
			LogUtils.e("Network_AccessoryPic", "持身份证拍照提交出问题");
			e.printStackTrace();
		}
		return returnString;
	}
}
