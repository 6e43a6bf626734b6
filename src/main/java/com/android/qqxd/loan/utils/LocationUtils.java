/*
 * Application subclass that sets up app-wide services when the process starts and keeps
 * process-wide static state. onCreate reads the version name, configures the shared ImageLoader,
 * creates a Baidu LocationClient wired to a MyLocationListener, and installs the crash handler.
 * The listener writes each location fix into the static longitude and latitude fields. Activities
 * register themselves through addActivity so exitAllActivity can later finish them all. The static
 * helpers open the common web view, apply location options to a client, and handle an expired
 * token.
 */
package com.android.qqxd.loan.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.CommonWebViewQqxdActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.MainActivity;
import com.android.qqxd.loan.StartActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.baidu.frontia.FrontiaApplication;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class LocationUtils extends FrontiaApplication {
	public static String TAG = "Location";
	public LocationClient mLocationClient = null;
	/**
	 * Built during field initialisation with this application and only registered with the client
	 * in onCreate.
	 */
	public MyLocationListener myListener = new MyLocationListener(this);
	/**
	 * Both coordinates stay 0.0 until the first non-null fix arrives through MyLocationListener.
	 */
	public static double longitude;
	public static double latitude;

	/**
	 * Static registry shared by every activity: addActivity appends without checking for
	 * duplicates, and exitAllActivity finishes and clears it.
	 */
	public static List<Activity> activityList = new LinkedList<Activity>();
	public boolean isInMessageCenter = false;

	public static String appVersion;

	public int addActivity(Activity activity) {
		activityList.add(activity);
		// Returns the size after adding, so the third registration returns 3.
		return activityList.size();
	}

	/**
	 * 封装跳转WEBVIEW方法,只传URL地址
	 */
	public static void SkipCommonWebView(Context context, String url) {
		Intent commonWebviewIntent = new Intent(context, CommonWebViewQqxdActivity.class);
		commonWebviewIntent.setAction(Intent.ACTION_VIEW);
		commonWebviewIntent.putExtra("common_webview_url", url);
		// Brings an existing instance of the web view activity to the front instead of stacking
		// another one.
		commonWebviewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivity(commonWebviewIntent);
	}


	/**销毁所有Activity方法*/
	public static int exitAllActivity() {
		int activityCloseNumber = 0;
		try {
			// Walks from the newest entry to the oldest. Null entries and activities already
			// finishing are skipped and not counted, so a duplicate entry is finished only once:
			// with three entries, one of them already finishing, the method returns 2.
			for (int i = activityList.size() - 1; i >= 0; i--) {
				if (activityList.get(i) != null) {
					if (activityList.get(i).isFinishing() == false) {
						activityList.get(i).finish();
						activityCloseNumber++;
						LogUtils.e("BaseApplication Exception", "当前遍历删除activityList中的---" + activityList.get(i));
					}
				}
			}
			// The list is cleared only if the loop did not throw; StartActivity.stopThread runs in
			// either case.
			activityList.clear();
		} catch (Exception e) {
			LogUtils.e("BaseApplication Exception", e.toString());
		}
		StartActivity.stopThread();
		return activityCloseNumber;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void onCreate() {
		try {
			// If the package lookup fails, appVersion stays null.
			appVersion = getPackageManager().getPackageInfo("com.android.qqxd.loan", PackageManager.GET_CONFIGURATIONS).versionName;// 获取版本名称的方法
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		super.onCreate();
		initImageLoader(getApplicationContext());//异步加载图片


		// The client is created but not started here; its options are applied separately through
		// setLocationOption.
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(myListener);//定位


		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());
	}



	/******
	 * 设置图片缓存区域
	 *
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"p2pLoan/cache");// 获取到缓存的目录地址

		// LIFO loads the most recently requested images first, and only one decoded size per image
		// is held in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 1)
				// 加载图片的线程优先级
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5 加密
				.diskCacheSize(50 * 1024 * 1024)
				// 50 Mb sd卡(本地)缓存的最大值
				.diskCache(new UnlimitedDiskCache(cacheDir))
				// 自定义缓存路径
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				// LIFO后进先出； FIFO 先进先出；
				.build(); // 开始构建
		// This must run before any ImageLoader display call, because the shared instance has no
		// configuration until then.
		ImageLoader.getInstance().init(config); // ImageLoader
		// 初始化，只需调用一次，全局统一

	}

	/*********
	 * 初始化百度定位所需条件
	 *
	 * @param context
	 * @param mLocationClient
	 */
	public static void setLocationOption(Context context,
			LocationClient mLocationClient) {
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setServiceName("com.baidu.location.service_v2.9");
		// Requests a location scan every 800 milliseconds.
		option.setScanSpan(800);
		option.setAddrType("all");
		// If Wi-Fi or a network connection is available, network location gets priority 2.
		// Otherwise, if the GPS provider is on, GPS gets priority 1. If neither holds, no priority
		// is set.
		if (HardwareStateCheck.checkWIFI(context)
				|| HardwareStateCheck.isConect(context)) {
			option.setPriority(2); // 网络定位优先
		} else if (HardwareStateCheck.isProviderGPS(context)) {
			option.setPriority(1); // GPS优先
		}
		option.disableCache(true);// 禁止启用缓存定位
		mLocationClient.setLocOption(option);

	}

	/************* Token 过期 重新进入登录页面 ******************/

	public static void tokenError(Context context) {
		// The context must be an Activity, or the cast below fails. Login is started before the
		// tracked activities are finished.
		Constants.TOKEN = "";
		Intent mLogin = new Intent(context, LoginActivity.class);
		context.startActivity(mLogin);
		((Activity) context).overridePendingTransition(2130968577,
				2130968576);
		exitAllActivity();
	}

	/**
	 * Unlike tokenError, this closes no activities. It opens MainActivity with the stored
	 * notice_biz value and posts message 1 to ApplyActivity's static handler.
	 */
	public static void tokenErrorMain(Context context) {
		Intent mMain = new Intent(context, MainActivity.class);
		mMain.putExtra(
				"notice_biz",
				new SharedPreferanceUtils(context).getNoticeBiz());
		context.startActivity(mMain);
		ApplyActivity.mhandler.sendEmptyMessage(1);

	}

}
