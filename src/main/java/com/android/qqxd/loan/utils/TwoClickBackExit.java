/*
 * Press back twice to leave: after doExitInOneSecond, isExit is true for one second.
 */
package com.android.qqxd.loan.utils;

import android.os.SystemClock;

public class TwoClickBackExit {
	private static final long EXIT_INTERVAL = 1000;
	private long firstClickTime = 0;

	public boolean isExit() {
		return firstClickTime != 0
				&& SystemClock.elapsedRealtime() - firstClickTime < EXIT_INTERVAL;
	}

	public void doExitInOneSecond() {
		firstClickTime = SystemClock.elapsedRealtime();
	}
}
