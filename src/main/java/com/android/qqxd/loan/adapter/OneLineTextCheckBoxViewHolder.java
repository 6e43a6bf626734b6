/*
 * Caches the TextView and CheckBox of one text-with-checkbox list row.
 */
package com.android.qqxd.loan.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 功能：显示只有一行text和显示checkbox的ListView和OneLineTextCheckBoxAdapter配合使用
 */
class OneLineTextCheckBoxViewHolder {
	
	TextView textView = null;
	CheckBox checkBox = null;
	
}
