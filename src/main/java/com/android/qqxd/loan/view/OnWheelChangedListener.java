package com.android.qqxd.loan.view;

public interface OnWheelChangedListener {
	
	/**
	 * 滚动已更改回调
	 * 
	 * @param wheel
	 *            WheelView参加
	 * @param oldValue
	 *            旧值
	 * @param newValue
	 *            新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
