/*
 * Caches the one TextView of a city wheel item view.
 */
package com.android.qqxd.loan.adapter;

import android.widget.TextView;

/**
 * 功能：显示只有一行text的城市WheelView项，和WheelViewCityAdapter配合使用
 */
class CityViewHolder {
	
	TextView textView = null;
	
}
