/*
 * A ListView with pull to refresh: a header row above the list that, pulled down past its height
 * from the top and let go, calls the OnRefreshListener until onRefreshComplete closes it.
 */
package com.android.qqxd.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

public class MyListView extends ListView {

	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	/** how far to pull for a refresh, in pixels */
	private static final int PULL_DISTANCE = 80;

	private TextView headerView;
	private int state = DONE;
	private float startY = -1;
	private OnRefreshListener refreshListener;

	public interface OnRefreshListener {
		public void onRefresh();
	}

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(0, 0, 0, 0);
		headerView.setText("下拉刷新");
		addHeaderView(headerView, null, false);
		showHeader(false);
	}

	private void showHeader(boolean show) {
		headerView.setPadding(0, show ? 20 : 0, 0, show ? 20 : 0);
		headerView.setHeight(show ? LayoutParams.WRAP_CONTENT : 1);
		headerView.setVisibility(show ? VISIBLE : GONE);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** Closes the header after a refresh */
	public void onRefreshComplete() {
		state = DONE;
		headerView.setText("下拉刷新");
		showHeader(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (state != REFRESHING && startY >= 0 && refreshListener != null) {
				float pulled = event.getY() - startY;
				if (pulled > 0) {
					showHeader(true);
					state = pulled >= PULL_DISTANCE ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					headerView.setText(state == RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				headerView.setText("正在刷新...");
				refreshListener.onRefresh();
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				showHeader(false);
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
