/*
 * Caches the five TextViews of one repaid row, reused through the view tag.
 */
package com.android.qqxd.loan.adapter;

import android.widget.TextView;

/**
 * 功能：已还款ListView Holder
 */
class RepaidViewHolder {
	
	TextView req = null;
	TextView allMoney = null;
	TextView textView_overdue = null;
	TextView orderNum = null;
	TextView returnMoneyTime = null;
	
}
