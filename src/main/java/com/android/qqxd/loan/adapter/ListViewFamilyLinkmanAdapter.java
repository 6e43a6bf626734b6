/*
 * Feeds a ListView of family contacts and shows at most six rows. getView reuses rows through a
 * FamilyLinkmanViewHolder kept in the view tag. It fills in the name and the bracketed relation
 * from each Contactinfo, and hides the divider of the last row. The list is held by reference and
 * can be replaced with setList.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.Contactinfo;

import java.util.List;

/**
 * 功能：家庭联系人ListView Adapter
 */
public class ListViewFamilyLinkmanAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private List<Contactinfo> list;
	
	private Context context;
	
	public ListViewFamilyLinkmanAdapter(Context context, List<Contactinfo> list){
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list = list;
		this.context = context;
	}
	
	/**
	 * Caps the row count at six. A list of 8 gives 6 rows, and its last two entries are never
	 * shown. A null list also gives 6 rows, each drawn as the 添加联系人 placeholder.
	 */
	@Override
	public int getCount() {
		if(list != null && list.size() < 6){
			return list.size();
		}else{
			return 6;
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end of the list yield null, and so does any position when the list is
		// null.
		if(list != null && position < list.size()){
			return list.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FamilyLinkmanViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_family_linkman_item, null);
			viewHolder = new FamilyLinkmanViewHolder();
			viewHolder.textview_family_name = (TextView) convertView.findViewById(R.id.textview_family_name);
			viewHolder.textview_family_relation = (TextView) convertView.findViewById(R.id.textview_family_relation);
			viewHolder.textview_family_tel = (TextView) convertView.findViewById(R.id.textview_family_tel);
			viewHolder.view_line = (View) convertView.findViewById(R.id.view_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FamilyLinkmanViewHolder) convertView.getTag();
		}
		
		Contactinfo entity = null;
		// Entity stays null when the list is null or too short for this position, and that selects
		// the placeholder branch.
		if (list != null && list.size() > 0 && list.size() > position) {
			entity = list.get(position);
		}
		if (entity == null) {
			viewHolder.textview_family_name.setText("添加联系人");
			viewHolder.textview_family_relation.setVisibility(View.GONE);
			viewHolder.textview_family_tel.setVisibility(View.GONE);
			viewHolder.textview_family_relation.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		} else {
			viewHolder.textview_family_name.setText(entity.getName());
			viewHolder.textview_family_relation.setText("(" + entity.getRelationship() + ")");
			viewHolder.textview_family_relation.setVisibility(View.VISIBLE);
			viewHolder.textview_family_tel.setVisibility(View.GONE);
			viewHolder.textview_family_relation.setTextColor(Color.parseColor("#666666"));
			viewHolder.textview_family_name.setTextColor(Color.parseColor("#666666"));
			viewHolder.textview_family_tel.setTextColor(context.getResources().getColor(R.color.blue_color_loan));
		}
		// The position is compared with getCount rather than the list size, so the divider is
		// hidden on the last displayed row even when the list is capped at six.
		if (position == getCount()-1) {
			viewHolder.view_line.setVisibility(View.GONE);
		} else {
			viewHolder.view_line.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Only swaps the reference, so callers must call notifyDataSetChanged for the ListView to
	 * redraw.
	 */
	public void setList(List<Contactinfo> list) {
		this.list = list;
	}

}
