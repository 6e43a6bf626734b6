/*
 * WheelView adapter over an array: each item shows its element's text.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private T items[];

	public ArrayWheelAdapter(Context context, T items[]) {
		super(context, NO_RESOURCE, NO_RESOURCE);
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < items.length) {
			T item = items[index];
			return item instanceof CharSequence ? (CharSequence) item : item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
