/*
 * A plain picker in the manner of a wheel: it lists the adapter's items around the current one
 * (visibleItems rows); tapping a row makes it current, tells the clicking listeners, and tells
 * the changing listeners when the current item changes. Cyclic wheels wrap around.
 */
package com.android.qqxd.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.qqxd.loan.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends LinearLayout {
	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean isCyclic = false;
	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		rebuild();
	}

	public void setCyclic(boolean cyclic) {
		isCyclic = cyclic;
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public void setCurrentItem(int index, boolean animated) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			index = (index % count + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingStarted(this);
			}
			for (OnWheelChangedListener l : changingListeners) {
				l.onChanged(this, old, currentItem);
			}
			for (OnWheelScrollListener l : scrollingListeners) {
				l.onScrollingFinished(this);
			}
			rebuild();
		}
	}

	private void rebuild() {
		removeAllViews();
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		int rows = Math.max(1, visibleItems);
		for (int i = currentItem - rows / 2; i <= currentItem + rows / 2; i++) {
			int index = isCyclic ? (i % count + count) % count : i;
			if (index < 0 || index >= count) {
				View empty = viewAdapter.getEmptyItem(null, this);
				if (empty != null) {
					addView(empty);
				}
				continue;
			}
			View item = viewAdapter.getItem(index, null, this);
			if (item == null) {
				continue;
			}
			final int clicked = index;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					for (OnWheelClickedListener l : clickingListeners) {
						l.onItemClicked(WheelView.this, clicked);
					}
					setCurrentItem(clicked);
				}
			});
			item.setAlpha(index == currentItem ? 1f : 0.5f);
			addView(item);
		}
	}
}
