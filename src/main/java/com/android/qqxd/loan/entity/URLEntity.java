/*
 * Builds signed request addresses for the loan API from one lazily created instance that holds
 * device details. The first getInstance call reads the app version, IMEI and IMSI, model and OS
 * release, and falls back to an MD5 fingerprint of the Wi-Fi MAC address and build properties when
 * the IMEI fails a plausibility check. BaseActivity.context must be set before that first call.
 * getURL then joins these values with the time in seconds, location from LocationUtils and an MD5
 * signature from getSign into one query string.
 */
package com.android.qqxd.loan.entity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.MD5Utils;
import com.android.qqxd.loan.utils.PushUtils;

import java.net.URLEncoder;

/**
 * 
 * 为了获取链接而写的实体类
 * 
 */
public class URLEntity {
	private String api;// 方法名
	private String v;// 版本号，将从常量取出
	private String imei;// 机器唯一标示码
	private String imsi;// 手机sim卡唯一标示码
	private String mb;// 机型，如 HTM16
	private String mv;// 手机系统，如 4.4.2
	private String sign;// 签名字符串，即sign链接内容的字符串生成的md5字符串,32位小写
	private String lat;// 纬度
	private String lon;// 经度
	/**
	 * Shared single instance, created on the first getInstance call and not reassigned afterwards.
	 */
	private static URLEntity instance = null;
	private static final String TAG = "URLEntity";
	/**
	 * Static so that the background thread started in getInstance can write it.
	 */
	static String macAddress;

	// t是系统时间生成的字符串

	private URLEntity() {
	};

	public static URLEntity getInstance() {
		if (null == instance) {
			instance = new URLEntity();
			TelephonyManager mTelephonyManager = (TelephonyManager) BaseActivity.context
					.getSystemService(Context.TELEPHONY_SERVICE);
			instance.setV(Constants.APPVERSON + "");
			String IMEICode = null;
			String IMSICode = null;
			try { // API 29+ 不再允许普通应用读取IMEI/IMSI
				IMEICode = mTelephonyManager.getDeviceId();
				IMSICode = mTelephonyManager.getSubscriberId();
			} catch (SecurityException e) {
				LogUtils.e(TAG, "无权读取IMEI/IMSI");
			}
			// The check below rejects null, empty, "0", "null", any run of five equal digits,
			// "123456", "abcd", or five characters or fewer; for example 860000001234567 fails
			// because it contains 00000.
			LogUtils.e(TAG, "直接获取出来的imei="+IMEICode);
			// 判断IMEI是否合法
			if (IMEICode == null || IMEICode.equals("")
					|| IMEICode.equals("0") || IMEICode.equals("null")
					|| IMEICode.contains("00000") || IMEICode.contains("11111")
					|| IMEICode.contains("22222") || IMEICode.contains("33333")
					|| IMEICode.contains("44444") || IMEICode.contains("55555")
					|| IMEICode.contains("66666") || IMEICode.contains("77777")
					|| IMEICode.contains("88888") || IMEICode.contains("99999")
					|| IMEICode.contains("123456")
					|| IMEICode.contains("abcd") || IMEICode.length() <= 5) {
				// 不合法
				LogUtils.e(TAG, "IMEI不合法！");
				// 生成IMEI
				final WifiManager wifiManager = (WifiManager) BaseActivity.context
						.getSystemService(Context.WIFI_SERVICE);
				macAddress = wifiManager.getConnectionInfo().getMacAddress();
				LogUtils.e(TAG,"MacAddress=" + macAddress);
				// If Wi-Fi is already on, no retry is made and macAddress stays null here.
				if (null == macAddress) {
					if (!wifiManager.isWifiEnabled()) {
						// 如果wifi没有打开
						// 打开wifi，每0.5s尝试获取一次mac地址，最多10次
						new Thread() {
							public void run() {
								wifiManager.setWifiEnabled(true);
								// The loop stops at the first non-null address; the sleep comes
								// after the check, so a found address ends the loop without
								// waiting.
								for (int i = 0; i < 10; i++) {
									macAddress = wifiManager
											.getConnectionInfo()
											.getMacAddress();
									if (macAddress != null) {
										break;
									}
									try {
										Thread.sleep(500);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								// 使用完毕之后关闭wifi
								wifiManager.setWifiEnabled(false);
							};
						}.start();
					}
				}
				LogUtils.e(TAG, "线程下面继续执行，准备md5(..)"
						+ "设置imei时候的macAddress=" + macAddress);
				// Null build fields become empty strings rather than the text null; macAddress is
				// joined as it stands.
				String s = macAddress + (Build.BOARD == null ? "" : Build.BOARD)
						+ (Build.MODEL == null ? "" : Build.MODEL)
						+ (Build.CPU_ABI == null ? "" : Build.CPU_ABI)
						+ (Build.DEVICE == null ? "" : Build.DEVICE)
						+ (Build.DISPLAY == null ? "" : Build.DISPLAY)
						+ (Build.HOST == null ? "" : Build.HOST)
						+ (Build.ID == null ? "" : Build.ID)
						+ (Build.MANUFACTURER == null ? ""
								: Build.MANUFACTURER)
						+ (Build.TYPE == null ? "" : Build.TYPE)
						+ (Build.PRODUCT == null ? "" : Build.PRODUCT)
						+ (Build.TAGS == null ? "" : Build.TAGS)
						+ (Build.USER == null ? "" : Build.USER);
				// This hash becomes the IMEI sent with every request and fed into getSign.
				String md5IMEI = MD5Utils.MD5To32(s);
				instance.setImei(md5IMEI);
			} else {
				// 合法
				LogUtils.e(TAG, "IMEI合法！");
				instance.setImei(IMEICode);
			}
			// 获取SIM卡号并设置到SIM的字段中
			instance.setImsi(IMSICode);
			// 获取手机型号并设置到手机型号字段中
			String mb = Build.MODEL;
			// A model starting with ip in any case has every p and P turned into q, so iPad Pro
			// becomes iqad qro.
			if (mb.toLowerCase().startsWith("ip")) {
				mb = mb.replace('p', 'q');
				mb = mb.replace('P', 'q');
			}
			instance.setMb(mb);
			instance.setMv(Build.VERSION.RELEASE);
		}

		return instance;
	}

	public String getApi() {
		return api;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getMb() {
		return mb;
	}

	public String getMv() {
		return mv;
	}

	/**
	 * Joins a fixed prefix, api, the app version, imei and imsi (null as empty) and t, hashes the
	 * result with MD5To32, and also stores it in the sign field.
	 */
	public String getSign(String api, String t) {
		sign = "SIGN_SALT_PLACEHOLDER" + api + Constants.APPVERSON
				+ (imei == null ? "" : imei)
				+ (imsi == null ? "" : imsi) + t;
		sign = MD5Utils.MD5To32(sign);
		return sign;
	}

	public String getT() {
		// Whole seconds since the epoch as text; 1700000000999 ms gives 1700000000.
		return (System.currentTimeMillis() / 1000) + "";
	}

	public String getURL(String sourceApi) {
		// Read once, so the t parameter and the signature use the same value.
		String t = getT();
		// lat and long come from LocationUtils, not from this object's fields, and are appended
		// without encoding.
		String url = PushUtils.getMetaValue(BaseActivity.context, "api_base") + "api_v2.axd?api="
				+ URLEncoder.encode(sourceApi) + "&v="
				+ URLEncoder.encode(v) + "&imei="
				+ URLEncoder.encode(imei == null ? "" : imei)
				+ "&imsi=" + URLEncoder.encode(imsi == null ? "" : imsi)
				+ "&mb=" + URLEncoder.encode(mb) + "&mv="
				+ URLEncoder.encode(mv) + "&lat="
				+ LocationUtils.latitude + "&long="
				+ LocationUtils.longitude + "&t="
				+ URLEncoder.encode(t) + "&sign="
				+ URLEncoder.encode(getSign(sourceApi, t)) + "&pc="
				+ URLEncoder.encode("tencent");
		// URLEncoder already turns spaces into +, so this only changes unencoded parts such as the
		// base address and the coordinates.
		url = url.replace(" ", "_");
		LogUtils.i(TAG, "URL:" + url);
		return url;
	}

	public String getV() {
		return v;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setMb(String mb) {
		this.mb = mb;
	}

	public void setMv(String mv) {
		this.mv = mv;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setV(String v) {
		this.v = v;
	}
}
