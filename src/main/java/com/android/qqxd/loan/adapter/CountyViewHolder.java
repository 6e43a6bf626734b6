/*
 * Caches the one TextView of a district wheel item view.
 */
package com.android.qqxd.loan.adapter;

import android.widget.TextView;

/**
 * 功能：显示只有一行text的区县WheelView项，和WheelViewCountyAdapter配合使用
 * */
class CountyViewHolder {
	
	TextView textView = null;
	
}
