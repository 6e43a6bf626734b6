/*
 * A vertical LinearLayout that tells its owner to refresh when it is pulled down from the top;
 * onHeaderRefreshComplete ends the refresh and setFirstUpdateTime notes the time of the first load.
 */
package com.android.qqxd.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	private OnHeaderRefreshListener headerRefreshListener;
	private boolean refreshing = false;
	private long updateTime = 0;
	private float startY = -1;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerRefreshListener = listener;
	}

	public void setFirstUpdateTime() {
		updateTime = System.currentTimeMillis();
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
		updateTime = System.currentTimeMillis();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// a pull of more than 80 pixels asks for a refresh
			if (startY >= 0 && ev.getY() - startY > 80 && !refreshing && headerRefreshListener != null) {
				refreshing = true;
				headerRefreshListener.onHeaderRefresh(this);
			}
			startY = -1;
		}
		return false;
	}
}
