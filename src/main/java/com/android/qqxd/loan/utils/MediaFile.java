/*
 * Tells image files by their extension.
 */
package com.android.qqxd.loan.utils;

import java.util.Locale;

public class MediaFile {
	private static final String[] IMAGE_TYPES = { "jpg", "jpeg", "png", "gif",
			"bmp", "webp" };

	public static boolean isImageFileType(String path) {
		if (path == null) {
			return false;
		}
		int dot = path.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String ext = path.substring(dot + 1).toLowerCase(Locale.US);
		for (String type : IMAGE_TYPES) {
			if (type.equals(ext)) {
				return true;
			}
		}
		return false;
	}
}
