/*
 * Posts and removes the status-bar notifications that follow an app download, using the system
 * NotificationManager fetched once in the constructor. sendDownloadBeginNotification posts an
 * in-progress notice. sendDownloadEndNotification removes that notice and posts a finished one
 * under a different id, and tapping the finished notice opens the given file as an Android
 * package.
 */
package com.android.qqxd.loan.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.qqxd.loan.R;

import java.io.File;

public class InfoNotificationManager {
	
	/**
	 * Notification ids passed to notify and cancel; posting again under an id already on screen
	 * replaces that notification instead of adding another.
	 */
	public static final int NOTIFICATION_DOWNLOADAPP_BEGIN = 1;
	public static final int NOTIFICATION_DOWNLOADAPP_END = 0;
	public static final int NOTIFICATION_WEATHER_NEW = 2;

	private Notification notification = null;
	private NotificationManager notificationManager = null;

	private Context context = null;

	public InfoNotificationManager(Context appContext) {
		context = appContext;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	}

	public void cancleNotification(int id) {
		notificationManager.cancel(id);
	}




	public void sendDownloadBeginNotification(String contentTitle,
			String contentText) {
		// The content intent carries no action, component or data.
		Intent notificationIntent = new Intent();
		PendingIntent contentIntent = PendingIntent
				.getActivity(context, 0, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

		notification = new Notification();
		notification.when = System.currentTimeMillis();
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.tickerText = "开始下载...";
		notification.icon = R.drawable.home_nfo;
		
	    notification.setLatestEventInfo(context, contentTitle,
	            contentText, contentIntent);


		// Because the begin id is fixed, each call replaces the earlier in-progress notice rather
		// than stacking a new one.
		notificationManager.notify(NOTIFICATION_DOWNLOADAPP_BEGIN,
				notification); // 把 Notification 传递给 NotificationManager
	}

	public void sendDownloadEndNotification(String title, String info, File file) {
		// Removes the in-progress notice first, so only the finished notice stays visible.
		notificationManager.cancel(NOTIFICATION_DOWNLOADAPP_BEGIN); // 取消正在下载的通知


		Intent notificationIntent = new Intent();
		// NEW_TASK is needed because the activity is started from a notification, outside any
		// activity context.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.setAction(android.content.Intent.ACTION_VIEW);
		// The package-archive MIME type lets the system route the file to its package installer,
		// so file must point at the downloaded package.
		notificationIntent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		notification = new Notification();
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.icon = R.drawable.home_nfo;
		notification.tickerText = "下载完成";
		notification.when = System.currentTimeMillis();
		// AUTO_CANCEL removes this notice once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, title, info, contentIntent);

		notificationManager.notify(NOTIFICATION_DOWNLOADAPP_END, notification); // 把 Notification 传递给 NotificationManager
		
		
	}


	

}
