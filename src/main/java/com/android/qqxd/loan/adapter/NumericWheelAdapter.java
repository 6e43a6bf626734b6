/*
 * WheelView adapter over the amounts minValue..maxValue in steps of 100, the step the money picker
 * reads back as index*100+500.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	private static final int STEP = 100;

	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context, NO_RESOURCE, NO_RESOURCE);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index * STEP;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue < minValue ? 0 : (maxValue - minValue) / STEP + 1;
	}
}
