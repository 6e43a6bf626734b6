/*
 * Caches the one TextView of a single-line text list row.
 */
package com.android.qqxd.loan.adapter;

import android.widget.TextView;

/**
 * 功能：显示只有一行text的ListView和OneLineTextAdapter配合使用
 */
class OneLineTextViewHolder {
	
	TextView textView = null;
	
}
