/*
 * Counts down a holding time once per second on a java.util.Timer. It tells a Handler whether the
 * countdown ran out (TIME_OUT) or was cut short because check() used the data first (TIME_BREAK).
 * check() and the timer task share flag under this object's lock, and only the first check() after
 * start() returns true.
 */
package com.android.qqxd.loan.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时器工具类
 * 
 */
public class TimeChecker {

	public static final int TIME_BREAK = 900;
	public static final int TIME_OUT = 901;

	// 保持时间
	int hodingTime = 0;
	Handler handler = null;
	// 0 数据使用 | 1 数据过时
	int flag = 0;

	/**
	 * Keeps the initial time so each start() can reset hodingTime.
	 */
	private final int copyTime;
	// 上一次的计时器
	private Timer lastTimer = null;

	public TimeChecker(Handler handler, int hodingTime) {
		this.hodingTime = hodingTime;
		this.handler = handler;
		this.copyTime = hodingTime;
		this.flag = 0;
	}

	/**
	 * 数据是否还有效
	 */
	public synchronized boolean check() {
		if (flag == 0) {
			// 数据有效
			flag = 1;
			LogUtils.i("TimeChecker", "数据使用");
			return true;
		} else if (flag == 1) {
			// 数据过时
			LogUtils.i("TimeChecker", "已超时数据不使用");
			return false;
		} else {
			// 数据过时
			return false;
		}
	}

	public synchronized void start() {
		flag = 0;
		hodingTime = copyTime;
		// Cancelling the previous timer stops an earlier countdown from still sending messages.
		if (lastTimer != null) {
			lastTimer.cancel();
		}
		Timer timer = new Timer();
		lastTimer = timer;
		// The first tick runs at once, then every 1000 ms: with hodingTime 3, ticks at 0, 1 and 2
		// s count down to 0, and the tick at 3 s times out.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized (TimeChecker.this) {
				if (hodingTime == 0) {
					timer.cancel();
					// If check() used the data just before the final tick, no time-out message is
					// sent.
					if (flag != 1) {

						flag = 1;
						Message message = new Message();
						message.what = TIME_OUT;
						handler.sendMessage(message);
					}
				} else if (flag == 1) {
					timer.cancel();
					Message message = new Message();
					message.what = TIME_BREAK;
					handler.sendMessage(message);
					LogUtils.i("TimeChecker", "计时中断。");
				} else {
					LogUtils.i("TimeChecker", "继续计时：" + hodingTime);
					hodingTime--;
				}
				}
			}
		}, 0, 1000);
	}

}
