/*
 * Caches the one TextView of a province wheel item view.
 */
package com.android.qqxd.loan.adapter;

import android.widget.TextView;

/**
 * 功能：显示只有一行text的省份WheelView项，和WheelViewProviceAdapter配合使用
 * */
class ProvinceViewHolder {
	
	TextView textView = null;
	
}
