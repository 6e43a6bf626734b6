package com.android.qqxd.loan.view;

public interface OnWheelScrollListener {

	/**
	 * 滚动开始回调
	 * 
	 * @param wheel
	 *            滚动WheelView
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 
	 * @param wheel
	 *            已经滚动了WheelView
	 */
	void onScrollingFinished(WheelView wheel);
}
