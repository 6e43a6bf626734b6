/*
 * Caches the name, relation and phone TextViews and the divider of one contact row.
 */
package com.android.qqxd.loan.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 功能：家庭联系人
 */
class FamilyLinkmanViewHolder {
	
	public TextView textview_family_name, textview_family_relation, textview_family_tel;
	
	public View view_line;

}
