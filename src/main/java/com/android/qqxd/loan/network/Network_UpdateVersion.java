/*
 * Handles app updates. downloadNewApk hands a download to HttpUtils. hasNewVersion sends a GET
 * with the current version, parses the body as an AppVersion, and returns either "no" or "url|md5"
 * for the caller to split on the pipe.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.entity.AppVersion;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.PushUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Network_UpdateVersion
{
	private static String tag = "UpdateVersion";
	
	/**
	 * 从服务器中下载APK
	 */
	public static void downloadNewApk(String address, String path,
			String appName)
	{
		HttpUtils.downFile(address, path, appName);
	}

	/***
	 * 检查服务器是否有新版本
	 */
	public static String hasNewVersion(String currentVesion){
		// The base address comes from PushUtils.getMetaValue under the key api_base, using the
		// static BaseActivity.context. That context must be set before this call.
		String uriAPI = PushUtils.getMetaValue(BaseActivity.context, "api_base") + "api_v2.axd?type=android&version=" + currentVesion;
		StringBuffer sb = new StringBuffer("");
		String latestVesion = "no";
		HttpClient client = new DefaultHttpClient();
		try {

			HttpGet getMethod = new HttpGet(uriAPI);
			HttpResponse response;
			response = client.execute(getMethod);
			BufferedReader io = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			String line = "";
			String temp = System.getProperty("line.separator");
			// 将读取到的数据整行地填入StringBuffer对象中
			while ((line = io.readLine()) != null) {
				// The platform line separator is added after every line, including the last. Gson
				// treats it as whitespace.
				sb.append(line + temp);
			}
			// 获取服务器上最新版本
			latestVesion = sb.toString();
			if (latestVesion != null) {
				Gson gson = new Gson();
				AppVersion appVersion = gson.fromJson(latestVesion, AppVersion.class);
				if (appVersion != null) {
					// Only equality is tested, so any server version string that differs from
					// currentVesion yields "url|md5". An equal string yields "no".
					if (appVersion.getVersion().equals(currentVesion)) {
						return "no";
					} else {
						// url|apkMd5
						return appVersion.getAppurl() + "|" + appVersion.getAppmd5();
					}
				}
				return "no";
			} else {
				return "no";
			}

		}
		 catch (Exception e) {
			// Any failure, such as a network error, a malformed body or a null version field, is
			// logged and reported as "no".
			LogUtils.e(tag, e.toString());
			return "no";
		}
		finally {
			// The connection manager is shut down on every path, including the early returns
			// inside the try.
			client.getConnectionManager().shutdown();
		}

	}
	
}
