/*
 * List adapter of the credit attachments: one line per attachment with its title and memo, in the
 * order of the screen's list (the screen reads the clicked attachment by position).
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.Attachment;

import java.util.ArrayList;
import java.util.List;

public class ListViewAttachmentAdapter extends BaseAdapter {

	LayoutInflater layoutInflater = null;

	List<Attachment> listData = new ArrayList<Attachment>();

	public ListViewAttachmentAdapter(Context context, List<Attachment> listData) {
		super();
		this.layoutInflater = LayoutInflater.from(context);
		setList(listData);
	}

	public void setList(List<Attachment> list) {
		listData = list != null ? list : new ArrayList<Attachment>();
	}

	@Override
	public int getCount() {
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
		View view = layoutInflater.inflate(R.layout.adapter_one_line_text_view_item, null);
		TextView textView = (TextView) view.findViewById(R.id.adapter_one_line_text_view_item_textview);
		Attachment a = listData.get(position);
		textView.setText(a.title + (a.memo != null && a.memo.length() > 0 ? "  " + a.memo : ""));
		return view;
	}
}
