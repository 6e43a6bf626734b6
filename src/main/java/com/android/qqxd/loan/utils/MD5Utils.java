/*
 * MD5 digests as lower-case hex: of a string (request signs and passwords) and of a file (the
 * downloaded apk).
 */
package com.android.qqxd.loan.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Utils {
	private static final String TAG = "MD5Utils";
	private static MD5Utils instance;

	private MD5Utils() {
	}

	public static MD5Utils getInstance() {
		if (instance == null) {
			instance = new MD5Utils();
		}
		return instance;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16));
			sb.append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}

	// 32位小写
	public static String MD5To32(String text) {
		if (text == null) {
			text = "";
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return toHex(md.digest(text.getBytes("UTF-8")));
		} catch (Exception e) {
			LogUtils.e(TAG, "MD5To32: " + e.toString());
			return null;
		}
	}

	// 文件的MD5, null if it cannot be read
	public String getFileHash(File file) {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				md.update(buffer, 0, len);
			}
			return toHex(md.digest());
		} catch (Exception e) {
			LogUtils.e(TAG, "getFileHash: " + e.toString());
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtils.e(TAG, e.toString());
				}
			}
		}
	}
}
