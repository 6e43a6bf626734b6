/*
 * Counts down the wait before an SMS code may be asked for again. A screen starts and binds it,
 * hands it its handler through MyBinder and starts the count after a code was sent; once a second
 * the seconds left go to that handler as Message.what, 0 at the end. If the screen has gone away
 * meanwhile, the service stops itself when the count ends.
 */
package com.android.qqxd.loan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信验证码倒计时服务
 */
public abstract class BaseTimeService extends Service {

	// 倒计时秒数
	private static final int TIME_LENGTH = 60;

	private MyBinder binder = new MyBinder();
	private Timer timer = null;
	private int timeLeft = 0;
	private boolean timing = false;
	// 界面是否已退出
	private boolean activityIsExit = false;
	// 接收剩余秒数的界面handler
	private Handler activityHandler = null;

	public class MyBinder extends Binder {

		public void startTimer() {
			BaseTimeService.this.startTimer();
		}

		public boolean isTiming() {
			return timing;
		}

		public void setActivityIsExit(boolean isExit) {
			activityIsExit = isExit;
		}

		public void setActivityHandler(Handler handler) {
			activityHandler = handler;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private synchronized void startTimer() {
		if (timing) {
			return;
		}
		timing = true;
		timeLeft = TIME_LENGTH;
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				countDown();
			}
		}, 0, 1000);
	}

	private synchronized void countDown() {
		Handler handler = activityHandler;
		if (handler != null) {
			handler.sendEmptyMessage(timeLeft);
		}
		if (timeLeft > 0) {
			timeLeft--;
			return;
		}
		timer.cancel();
		timing = false;
		if (activityIsExit) {
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
		timing = false;
	}
}
