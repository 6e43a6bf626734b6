/*
 * A ListView that measures to the full height of its items, so it can sit inside a ScrollView.
 */
package com.android.qqxd.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ApplyListView extends ListView {

	public ApplyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
