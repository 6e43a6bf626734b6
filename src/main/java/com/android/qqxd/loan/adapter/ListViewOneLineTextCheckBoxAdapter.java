/*
 * Shows rows of trimmed text, each with a CheckBox, and reads the initial states from a boolean
 * array. Every toggle is written back into that same array, whose reference the adapter keeps.
 * After each toggle the whole array is sent to the given Handler in a Bundle under "key".
 * getCheckedFlags returns that same array.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.qqxd.loan.R;

/**
 * 功能：只有一行text和CheckBox的ListView Adapter
 */
public class ListViewOneLineTextCheckBoxAdapter extends BaseAdapter {
	
	LayoutInflater layoutInflater  = null;
	
	OneLineTextCheckBoxViewHolder viewHolder = null;

	String[] data = null;
	boolean[] checkedItems = null;
	CompoundButton.OnCheckedChangeListener listener = null;
	Handler handler = null;
	

	/**
	 * checkedItems must be at least as long as data, and handler must be non-null, or getView and
	 * the toggle callback will throw.
	 */
	public ListViewOneLineTextCheckBoxAdapter(Context mContext,
			String[] data,boolean[] checkedItems,CompoundButton.OnCheckedChangeListener listener
			,Handler handler) {
		layoutInflater  = LayoutInflater.from(mContext);
		this.data = data;
		this.listener = listener;
		this.checkedItems = checkedItems;
		this.handler = handler;
	}

	public boolean[] getCheckedFlags(){
		return this.checkedItems;
	}
	
	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	     // Inflates a new row on every call and ignores convertView, so each row gets its own
	     // listener bound to its final position.
	     View view = layoutInflater.inflate(R.layout.adapter_one_line_text_checkbox_view_item, null);
	     viewHolder = new OneLineTextCheckBoxViewHolder();
	     viewHolder.textView = (TextView) view.findViewById(R.id.adapter_one_line_text_view_item_textview);
	     viewHolder.checkBox = (CheckBox) view.findViewById(R.id.adapter_one_linetext_checkbox_time_checkBox);
	     view.setTag(viewHolder);
		//为每个item单独设置checkbox的选中状态变化事件
	    viewHolder.textView.setText(data[position].trim());
	    // The initial state is set before the listener is attached, so filling a new row does not
	    // itself send a message.
	    viewHolder.checkBox.setChecked(checkedItems[position]);
	    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							(ListViewOneLineTextCheckBoxAdapter.this.checkedItems)[position] = isChecked;
							// The array was updated just above, so the message carries the state
							// that includes this toggle.
							Message message = new Message();
							// message code the handler expects for checked-state updates
							message.what = 153;
							Bundle bundle = new Bundle();
							bundle.putBooleanArray("key", ListViewOneLineTextCheckBoxAdapter.this.checkedItems);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					});	         
	     return view;
	}

}
