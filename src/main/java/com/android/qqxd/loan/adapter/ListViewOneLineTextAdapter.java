/*
 * Shows a list of strings in a ListView, one trimmed line per row. The data comes either as a list
 * kept by reference or as an array copied into a new ArrayList.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：只有一行text的ListView Adapter
 */
public class ListViewOneLineTextAdapter extends BaseAdapter {
	
	LayoutInflater layoutInflater  = null;
	
	OneLineTextViewHolder viewHolder = null;

	List<String> listData = null;
	
	public ListViewOneLineTextAdapter(Context context, List<String> listData) {
		super();
		this.layoutInflater = LayoutInflater.from(context);
		this.listData = listData;
	}

	/**
	 * Copies the array element by element, so later changes to the caller's array are not seen
	 * here.
	 */
	public ListViewOneLineTextAdapter(Context conpany_address,
			String[] listData) {
		 layoutInflater  = LayoutInflater.from(conpany_address); 
		 this.listData = new ArrayList<String>();
		 for(int i=0;i<listData.length;i++){
			 this.listData.add(listData[i]);
		 }
	}

	@Override
	public int getCount() {
		// A null list given to the first constructor makes this throw NullPointerException.
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call and ignores convertView, so the viewHolder field only
		// ever refers to the latest row built.
		View view = layoutInflater.inflate(R.layout.adapter_one_line_text_view_item, null);
		viewHolder = new OneLineTextViewHolder();
		viewHolder.textView = (TextView) view.findViewById(R.id.adapter_one_line_text_view_item_textview);
		view.setTag(viewHolder);
		viewHolder.textView.setText(listData.get(position).toString().trim());
		return view;
	}

}
