/*
 * Countdown service behind the "get SMS code" buttons. startTimer counts 60 seconds down and sends
 * the seconds left (what) to the screen's handler once a second; 0 ends the countdown. A screen
 * that leaves while the timer runs sets its handler to null and marks itself gone, and the service
 * stops itself when the countdown ends.
 */
package com.android.qqxd.loan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseTimeService extends Service {
	private static final int SECONDS = 60;

	private final MyBinder binder = new MyBinder();
	private Handler activityHandler;
	private boolean activityIsExit = false;
	private boolean timing = false;
	private int secondsLeft = 0;
	private Timer timer;

	public class MyBinder extends Binder {

		public void startTimer() {
			BaseTimeService.this.startTimer();
		}

		public boolean isTiming() {
			return timing;
		}

		public void setActivityIsExit(boolean exit) {
			activityIsExit = exit;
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
		secondsLeft = SECONDS;
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				secondsLeft--;
				Handler h = activityHandler;
				if (h != null) {
					h.sendEmptyMessage(secondsLeft);
				}
				if (secondsLeft <= 0) {
					timer.cancel();
					timing = false;
					if (activityIsExit) {
						stopSelf();
					}
				}
			}
		}, 1000, 1000);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
