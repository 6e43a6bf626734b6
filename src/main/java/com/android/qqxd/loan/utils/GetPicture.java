/*
 * Gets a picture for a screen: starts the camera (the shot is saved under
 * ConstantsSDPath.APP_IMAGE_SD_PATH), the gallery or the crop screen for a result, and turns
 * their results into file paths. The static launchers start from the screen in front, or else
 * from the screen that created the helper last.
 */
package com.android.qqxd.loan.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.qqxd.loan.constants.ConstantsSDPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GetPicture {
	private static final String TAG = "GetPicture";
	private static Activity activity;
	private final Activity owner;
	// 相机照片路径
	private static String cameraPath;
	// 裁剪后照片路径
	public static String cropPathTemp;

	public GetPicture(Activity activity) {
		this.owner = activity;
		GetPicture.activity = activity;
	}

	private static Activity currentActivity() {
		if (BaseActivity.context instanceof Activity) {
			return (Activity) BaseActivity.context;
		}
		return activity;
	}

	private static String newImagePath(String prefix) {
		File dir = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return ConstantsSDPath.APP_IMAGE_SD_PATH + prefix
				+ System.currentTimeMillis() + ".jpg";
	}

	// 拍照
	public static void getPicFromCamera(int requestCode) {
		Activity a = currentActivity();
		if (a == null) {
			return;
		}
		cameraPath = newImagePath("camera_");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
		try {
			a.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			LogUtils.e(TAG, "getPicFromCamera: " + e.toString());
		}
	}

	// 从图库选择
	public static void getPicFromPicLib(int requestCode) {
		Activity a = currentActivity();
		if (a == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		try {
			a.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			LogUtils.e(TAG, "getPicFromPicLib: " + e.toString());
		}
	}

	// 裁剪照片, the result goes to cropPathTemp
	public void cropPhoto(String path, int requestCode) {
		cropPathTemp = newImagePath("crop_");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPathTemp)));
		intent.putExtra("outputFormat", "JPEG");
		try {
			owner.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			LogUtils.e(TAG, "cropPhoto: " + e.toString());
		}
	}

	// 相机返回的照片路径, null if no picture was taken
	public String resultFromCamera() {
		if (cameraPath == null) {
			return null;
		}
		File file = new File(cameraPath);
		if (!file.exists() || file.length() == 0) {
			return null;
		}
		return cameraPath;
	}

	// 图库返回的照片路径
	public String resultFromPicLib(Intent data) {
		if (data == null || data.getData() == null) {
			return null;
		}
		Uri uri = data.getData();
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = owner.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				String path = cursor.getString(0);
				if (path != null && new File(path).canRead()) {
					return path;
				}
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "resultFromPicLib: " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return copyToImageDir(uri);
	}

	// 无法直接读取时复制一份
	private String copyToImageDir(Uri uri) {
		String path = newImagePath("pick_");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = owner.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return path;
		} catch (Exception e) {
			LogUtils.e(TAG, "copyToImageDir: " + e.toString());
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				LogUtils.e(TAG, e.toString());
			}
		}
	}
}
