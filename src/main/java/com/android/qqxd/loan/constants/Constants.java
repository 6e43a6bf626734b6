/*
 * App-wide values kept for the whole process: the login token, the screen size measured on the
 * first start, the red-dot flags of the menu, the version sent with every request and the keys
 * of the per-screen open counters.
 */
package com.android.qqxd.loan.constants;

public class Constants {
	// 登录令牌, null or "" while logged out
	public static String TOKEN = "";

	// 屏幕像素, set by GetAndroidScreenSize.getScreenPixels
	public static int ANDROID_WIDTH = 0;
	public static int ANDROID_HEIGHT = 0;

	// 红点标记: 1 shows the dot, 0 hides it
	public static int POPUPWINDOW_APP_RED_DOT_FLAG = 0;
	public static int POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 0;

	// 接口版本号
	public static String APPVERSON = "1.0";

	// 记录打开次数的界面
	public static String[] SHARED_PREFERENCE_ACTIVITYS = { "FIRST_ID_AUTHEN" };
}
