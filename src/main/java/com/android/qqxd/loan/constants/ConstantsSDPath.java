/*
 * Directories of the app on external storage. Each path ends with "/" so that a file name can be
 * appended directly.
 */
package com.android.qqxd.loan.constants;

import android.os.Environment;

public class ConstantsSDPath {
	// 应用根目录, update.apk is saved here
	public static String APP_SD_PATH = Environment.getExternalStorageDirectory()
			+ "/p2pLoan/";
	// 图片目录
	public static String APP_IMAGE_SD_PATH = APP_SD_PATH + "image/";
	// 数据目录, holds the copied district_data
	public static String APP_DATA_SD_PATH = APP_SD_PATH + "data/";
	// 缓存目录
	public static String APP_CACHE_SD_PATH = APP_SD_PATH + "cache/";
}
