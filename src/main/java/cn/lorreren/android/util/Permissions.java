package cn.lorreren.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Permissions {
	public static String bluetoothPermission = "android.permission.BLUETOOTH";
	public static String getTasksPermission = "android.permission.GET_TASKS";
	public static String batteryStatsPermission = "android.permission.BATTERY_STATS";
	public static String internetPermission = "android.permission.INTERNET";
	public static String readPhoneStatePermission = "android.permission.READ_PHONE_STATE";	
	public static String wifiStatePermission = "android.permission.ACCESS_WIFI_STATE";
	public static String fineLocationPermission ="android.permission.ACCESS_FINE_LOCATION";
	public static String readExternalStoragePermission ="android.permission.READ_EXTERNAL_STORAGE";
	public static String coarseUpdatesPermission = "android.permission.ACCESS_COARSE_UPDATES";
	public static String coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION";
	public static String writeExternalStoragePermission ="android.permission.WRITE_EXTERNAL_STORAGE";
	
	public static boolean hasPermission(Context context, String permissionName) {
		return context.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
	}
}
