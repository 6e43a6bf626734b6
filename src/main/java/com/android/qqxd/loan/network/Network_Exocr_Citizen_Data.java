/*
 * Uploads ID card recognition results. The text fields go as form parameters with the token, and
 * the face and full-card bitmaps are first saved as JPEGs under APP_IMAGE_SD_PATH, then attached
 * as faceimg and fullimg. Returns the raw response text, or null when the upload throws.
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

public class Network_Exocr_Citizen_Data {

	public String exocrCitizenData(String url, String codeid, String name,
			String nation, String gender, String address, String birthday,
			Bitmap faceimg, Bitmap fullimg) {

		String result = null;
		saveMyBitmap("idcardface", faceimg);
		// Local file names differ from the upload part names: idcardface is sent as faceimg and
		// idcardfulling as fullimg. The paths built below must match these names exactly.
		saveMyBitmap("idcardfulling", fullimg);
		Map<String, String> param = new HashMap<String, String>();
		Map<String, File> file = new HashMap<String, File>();

		param.put("token", Constants.TOKEN);
		param.put("codeid", codeid);
		param.put("name", name);
		param.put("nation", nation);
		param.put("name", name);
		param.put("gender", gender);
		param.put("address", address);
		param.put("birthday", birthday);
		file.put("faceimg", new File(ConstantsSDPath.APP_IMAGE_SD_PATH
				+ "idcardface" + ".jpg"));
		file.put("fullimg", new File(ConstantsSDPath.APP_IMAGE_SD_PATH
				+ "idcardfulling" + ".jpg"));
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
			// An IOException from createNewFile is ignored, because opening the stream below
			// creates a missing file anyway.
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
