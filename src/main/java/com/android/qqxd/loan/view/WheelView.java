/*
 * A vertical wheel picker: shows visibleItems items of its WheelViewAdapter around the current one,
 * moves one item per item height dragged, and tells its changing, clicking and scrolling listeners.
 */
package com.android.qqxd.loan.view;

import java.util.LinkedList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.qqxd.loan.adapter.WheelViewAdapter;

public class WheelView extends LinearLayout {

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean isCyclic = false;
	private float lastTouchY;
	private boolean isScrollingPerformed;

	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();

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
		rebuildItems();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		rebuildItems();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		rebuildItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** Moves to index (wrapped round on a cyclic wheel); animated, it counts as a scroll */
	public void setCurrentItem(int index, boolean animated) {
		if (animated) {
			notifyScrolling(true);
			setCurrentItem(index, false);
			notifyScrolling(false);
			return;
		}
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			rebuildItems();
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	private void notifyScrolling(boolean started) {
		for (OnWheelScrollListener listener : scrollingListeners) {
			if (started) {
				listener.onScrollingStarted(this);
			} else {
				listener.onScrollingFinished(this);
			}
		}
	}

	/** The adapter index shown at row, or -1 for an empty row */
	private int indexAtRow(int row) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		int index = currentItem - Math.max(visibleItems, 1) / 2 + row;
		if (count == 0) {
			return -1;
		}
		if (isCyclic) {
			return ((index % count) + count) % count;
		}
		return index < 0 || index >= count ? -1 : index;
	}

	private void rebuildItems() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int rows = Math.max(visibleItems, 1);
		for (int row = 0; row < rows; row++) {
			int index = indexAtRow(row);
			View item = index < 0 ? viewAdapter.getEmptyItem(null, this) : viewAdapter.getItem(index, null, this);
			if (item == null) {
				item = new View(getContext());
			}
			item.setBackgroundColor(index == currentItem && row == rows / 2 ? Color.parseColor("#f2f2f2") : Color.TRANSPARENT);
			addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private int itemHeight() {
		int h = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
		return h > 0 ? h : 40;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			isScrollingPerformed = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float distance = lastTouchY - event.getY();
			if (Math.abs(distance) >= itemHeight()) {
				if (!isScrollingPerformed) {
					isScrollingPerformed = true;
					notifyScrolling(true);
				}
				setCurrentItem(currentItem + (distance > 0 ? 1 : -1));
				lastTouchY = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isScrollingPerformed) {
				isScrollingPerformed = false;
				notifyScrolling(false);
			} else {
				int row = (int) (event.getY() / itemHeight());
				int index = indexAtRow(Math.min(row, Math.max(visibleItems, 1) - 1));
				if (index >= 0) {
					for (OnWheelClickedListener listener : clickingListeners) {
						listener.onItemClicked(this, index);
					}
				}
			}
			break;
		}
		return true;
	}
}
