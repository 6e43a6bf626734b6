/*
 * Supplies a wheel with one line of text per district. The text comes from getDisName of each
 * DistrictEntity in the list, which is held by reference.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.DistrictEntity;

import java.util.List;

public class WheelViewCountyAdapter implements WheelViewAdapter {

	LayoutInflater layoutInflater  = null;
	
	CountyViewHolder viewHolder = null;
	
	List<DistrictEntity> mDistrictEntities = null;
	
	public WheelViewCountyAdapter(Context context,
			List<DistrictEntity> mDistrictEntities) {
		layoutInflater  = LayoutInflater.from(context);
		this.mDistrictEntities = mDistrictEntities;
	}

	@Override
	public int getItemsCount() {
		// The count follows the list's current size, and a null list throws NullPointerException.
		return mDistrictEntities.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Inflates a fresh view on every call and ignores convertView, so the viewHolder field
		// only refers to the latest item built.
		View view = layoutInflater.inflate(R.layout.adapter_one_line_text_view_item, null);
		viewHolder = new CountyViewHolder();
		viewHolder.textView = (TextView) view.findViewById(R.id.adapter_one_line_text_view_item_textview);
		view.setTag(viewHolder);
		viewHolder.textView.setText(mDistrictEntities.get(index).getDisName());
		return view;
	}

	/**
	 * Returns null, so no separate view is given for empty wheel slots.
	 */
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

	}

}
