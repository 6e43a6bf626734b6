/*
 * Uploads a bank card image with the bank name and card number as a multipart request. The bitmap
 * is first written as bankimg.jpg under APP_IMAGE_SD_PATH, and that file is then attached as
 * bankimg alongside the token. Returns the raw response, or null if the upload throws.
 */
package com.android.qqxd.loan.network;

import android.graphics.Bitmap;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Network_Exocr_Bank_Data {

	public String exocrBankData(String url, String bankname, String cardno,
			Bitmap bitmap) {

		String result = null;
		// This must run before the upload, because the attached File is read from the path this
		// call writes.
		saveMyBitmap("bankimg", bitmap);
		Map<String, String> param = new HashMap<String, String>();
		Map<String, File> file = new HashMap<String, File>();

		param.put("token", Constants.TOKEN);
		param.put("bankname", bankname);
		param.put("cardno", cardno);
		file.put("bankimg", new File(ConstantsSDPath.APP_IMAGE_SD_PATH
				+ "bankimg" + ".jpg"));
		try {
			result = HttpUtils.uploadTextAndFile(URLEntity.getInstance()
					.getURL(url), param, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将bitmap以JPEG格式保存至APP_IMAGE_SD_PATH目录下
	 * 
	 * @param type
	 * @param bitmap
	 */
	public void saveMyBitmap(String type, Bitmap bitmap) {
		File file = new File(ConstantsSDPath.APP_IMAGE_SD_PATH + type
				+ ".jpg");// 创建新的文件
		try {
			file.createNewFile();
		} catch (IOException e1) {
		}
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Writes JPEG at quality 80. If opening the stream failed above, the method has already
		// returned and any earlier file at that path is what gets uploaded.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
