/*
 * Background task that reuses an APK already on disk when its MD5 matches the expected hash.
 * Otherwise it downloads the APK through Network_UpdateVersion and hashes the new file. Back on
 * the UI thread it either shows a failure toast and cancels notification 1, or posts a
 * notification that opens the install screen.
 */
package com.android.qqxd.loan.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.MD5Utils;
import com.android.qqxd.loan.view.InfoNotificationManager;

import java.io.File;

public class Network_DownloadApp extends AsyncTask<Void, Void, Void> {
	Context context = null;
	private String apkUrl = null;
	String apkMD5String = null;
	String md5Temp = null;
	private String path = null;
	private String name = null;
	File file = null;
	boolean isNeedDownload = false;

	/**
	 * apk下载
	 */
	public Network_DownloadApp(final String apkUrl, String apkMD5String,
			String path, String name) {
		// The context comes from BaseActivity.context and is later cast to Activity, so it must be
		// an Activity by the time the task runs.
		this.context = BaseActivity.context;
		this.apkUrl = apkUrl;
		this.apkMD5String = apkMD5String;
		this.path = path;
		this.name = name;
		file = new File(path,name);
	}

	@Override
	protected Void doInBackground(Void... param) {
		if (file.exists()) {
			// 获取SD卡上APK文件的MD5
			md5Temp = MD5Utils.getInstance().getFileHash(file);
			// This match is case-sensitive, and a null or differing hash forces a fresh download.
			if (md5Temp != null && md5Temp.equals(apkMD5String)) {// 本地MD5与服务器下载的一致
				isNeedDownload = false;
			} else {// MD5不一致，说明文件不完整。重新下载
				isNeedDownload = true;
			}
		} else {
			isNeedDownload = true;
		}

		if (isNeedDownload) {
			Network_UpdateVersion.downloadNewApk(apkUrl, path, name);
			md5Temp = MD5Utils.getInstance().getFileHash(file);
		}

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {

				InfoNotificationManager infoNotificationManager = new InfoNotificationManager(
						context);
				
				// Failure is reported only when a download was attempted and its hash is missing
				// or differs, ignoring case. A reused local file goes straight to the install
				// notification.
				if (isNeedDownload && (md5Temp == null || !md5Temp.equalsIgnoreCase(apkMD5String))) {
					Toast.makeText(context, "更新失败，请重试", Toast.LENGTH_SHORT)
							.show();
					infoNotificationManager
							.cancleNotification(1);
				} else {
					// 弹出通知，点击启动安装页面
					infoNotificationManager.sendDownloadEndNotification(
							"下载完成", "请点击安装程序", file);
				}
			}
		});

		return null;
	}
}
