/*
 * Runs a three-page ViewPager guide with one dot indicator per page, using one of two background
 * sets chosen at random. When the enter image on the last page is clicked, it saves default borrow
 * values, opens MainActivity with the notice_biz extra passed on, and finishes. onCreate calls
 * initPager before initIndicators, because the indicator count comes from pageViews.
 * onPageSelected moves the enabled state from the old dot to the new one through currentIndex.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;

import unnamed.ViewPagerAdapter;

public class IndicatorPagerActivity extends BaseActivity implements
		OnPageChangeListener, OnClickListener {
	private ViewPager pager;
	private ArrayList<View> pageViews;
	private LayoutInflater inflater;
	private View page1;
	private View page2;
	private View page3;
	private ImageView[] indicators;
	private int currentIndex;
	/**
	 * Index i in each array is the background for page i+1. The two arrays must each hold at least
	 * three entries.
	 */
	private static int[] indicatorIdsOdd = { R.drawable.guide_dot_one,
			R.drawable.guide_dot_three, R.drawable.guide_dot_two };
	private static int[] indicatorIdsEven = { R.drawable.guide_dot_one_even,
			R.drawable.guide_dot_three_even, R.drawable.guide_dot_two_even };
	private SharedPreferanceUtils sharedPreferance;
	private ImageView enterButton = null;
	int openCount = 0;
	private String noticeBiz = null;

	private int randomValue;

	private void initPager() {
		pager = (ViewPager) findViewById(R.id.indicatorPager);
		pageViews = new ArrayList<View>();
		inflater = LayoutInflater.from(this);
		page1 = inflater.inflate(R.layout.activity_guide1, null);
		// page2 is inflated from the guide3 layout and page3 from guide2. The enter button is
		// looked up in page3.
		page2 = inflater.inflate(R.layout.activity_guide3, null);
		page3 = inflater.inflate(R.layout.activity_guide2, null);
		enterButton = (ImageView) page3.findViewById(R.id.guide_tomain);
		pageViews.add(page1);
		pageViews.add(page2);
		pageViews.add(page3);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, pageViews);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		enterButton.setOnClickListener(this);
		// pick one of the two background sets at random
		randomValue = (int) (Math.random() * 10 + 1);
		if (randomValue % 2 == 0) {
			for (int i = 0; i < indicatorIdsOdd.length; i++) {
				if (i == 0) {
					page1.setBackgroundResource(indicatorIdsEven[i]);
				} else if (i == 1) {
					page2.setBackgroundResource(indicatorIdsEven[i]);
				} else if (i == 2) {
					page3.setBackgroundResource(indicatorIdsEven[i]);
				}
			}
		} else {
			for (int i = 0; i < indicatorIdsOdd.length; i++) {
				if (i == 0) {
					page1.setBackgroundResource(indicatorIdsOdd[i]);
				} else if (i == 1) {
					page2.setBackgroundResource(indicatorIdsOdd[i]);
				} else if (i == 2) {
					page3.setBackgroundResource(indicatorIdsOdd[i]);
				}
			}
		}
		sharedPreferance = new SharedPreferanceUtils(this);
		// Starting this activity without any extras throws. With extras but no notice_biz key,
		// noticeBiz is null and is forwarded as null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			noticeBiz = bundle.getString("notice_biz");
		} else {
			throw new IllegalStateException("Didn't find any extras!");
		}
	}

	private void initIndicators() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.indicators);
		// The indicators layout must have at least as many child ImageViews as there are pages,
		// which is three. Only the first dot starts out enabled.
		indicators = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			indicators[i] = (ImageView) linearLayout.getChildAt(i);
			indicators[i].setEnabled(false);

		}

		currentIndex = 0;
		indicators[currentIndex].setEnabled(true);

	}

	private void goToMain() {
		// The borrow amount "500" and day "1" are written to preferences before MainActivity
		// starts.
		sharedPreferance.setBorrowMoney("500");
		sharedPreferance.setBorrowDay("1");
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("notice_biz", noticeBiz);
		// CLEAR_TOP removes any activities above an existing MainActivity in the task, and finish
		// removes this guide from the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(intent);
		finish();
	}

	private void setCurrentPage(int position) {
		// Positions outside 0 to 2, or a position equal to the current one, are ignored. For
		// example, moving from 0 to 2 enables dot 2, disables dot 0 and sets currentIndex to 2.
		if (position < 0
				|| position > pageViews.size() - 1
				|| currentIndex == position) {
			return;
		}

		indicators[position].setEnabled(true);
		indicators[currentIndex].setEnabled(false);
		currentIndex = position;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.guide_tomain) {
			goToMain();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_indicatorpage);
		initPager();
		initIndicators();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		setCurrentPage(position);
	}
}
