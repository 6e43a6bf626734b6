/*
 * Uploads up to three identity photos in one request that carries both text and file parts. The
 * global session token goes with them to a named endpoint, and the server's reply string is
 * returned.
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
 * 提交身份证照片
 */
public class Network_IDPicture
{

	/**
	 * 提交持证照和身份证正反面
	 * @param urlName
	 * @param picPath
	 * @return
	 */
	public String submitPic(String urlName, String picPath, String picPathFront,
			String picPathBack)
	{
		LogUtils.e("Network_IDPicture", "picPath=" + picPath);
		LogUtils.e("Network_IDPicture", "picPathFront=" + picPathFront);
		LogUtils.e("Network_IDPicture", "picPathBack=" + picPathBack);
		Map<String, String> textParams = new HashMap<String, String>();
		Map<String, File> fileparams = new HashMap<String, File>();
		textParams.put("token", Constants.TOKEN);
		
		// 文件不为空则添加到参数集合
		if (picPath != null && picPath.length() > 0)
		{
			fileparams.put("photo_data", new File(picPath));
		}
		if (picPathFront != null && picPathFront.length() > 0)
		{
			fileparams.put("photo_data2", new File(picPathFront));
		}
		if (picPathBack != null && picPathBack.length() > 0)
		{
			fileparams.put("photo_data3", new File(picPathBack));
		}
		
		String retVal = null;
		try
		{
			// uploadTextAndFile is a static helper. Any exception is printed and the method
			// returns null.
			retVal = HttpUtils.uploadTextAndFile(
					URLEntity.getInstance().getURL(urlName),
					textParams, fileparams);
			LogUtils.e("Network_IDPicture", "提交持证照和身份正反面后服务器返回=" + retVal);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return retVal;
	}
}
