/*
 * Feeds a ListView of repaid instalments from a list of RepaidListEntity. Rows are inflated once
 * and then reused through a RepaidViewHolder stored in the view tag. Each row shows the agreement
 * number and the amount with ".00" appended. It also shows the part of the date before the first
 * space and the instalment number.
 */
package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.RepaidListEntity;

import java.util.List;

/**
 * 功能：已还款ListView Adapter
 */
public class RepaidListApater extends BaseAdapter {
	
	private List<RepaidListEntity> mRepaidListEntity = null;
	private LayoutInflater inflater = null;
	private Context mcontext;
	
	public RepaidListApater(Context mcontext, List<RepaidListEntity> mRepaidListEntity){
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(this.mcontext);
		this.mRepaidListEntity = mRepaidListEntity;
	}

	private String getMoneyStyle(String moneytemp){
		String str = null;
		if(moneytemp == null || moneytemp.equals("")){
			
		}else{
			String aistemp = "";
			str = moneytemp.split("\\.")[0];
			str = new StringBuilder(str).reverse().toString();
			String aastemp = "";
				for (int i = 0; i < str.length(); i++) {
					if((i*3)+3 > str.length()){
						aistemp = str.substring(i*3, str.length());
						aastemp += aistemp;
						break;
					}else{
						aistemp = str.substring(i*3, (i*3)+3);
						aastemp += aistemp + ",";
					}
				}
				if(aastemp.endsWith(",")){
					aastemp = aastemp.substring(0,aastemp.length()-1);
				}
			
			str= new StringBuilder(aastemp).reverse().append(".").append(moneytemp.split("\\.")[1]).toString();
		}
		return str;
	}
	
	@Override
	public int getCount() {
		return mRepaidListEntity.size();
	}

	@Override
	public Object getItem(int position) {
		return mRepaidListEntity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RepaidViewHolder viewHolder = null;
		// Only a new row looks up its TextViews; recycled rows take them from the tag, so setTag
		// and getTag must both use RepaidViewHolder.
		if (convertView == null) {
			viewHolder = new RepaidViewHolder();
			convertView = inflater.inflate(R.layout.adapter_main_activity_item, null);
			viewHolder.req = (TextView) convertView.findViewById(2131296301);
			viewHolder.allMoney = (TextView) convertView.findViewById(2131296303);
			viewHolder.textView_overdue = (TextView) convertView.findViewById(R.id.textView_overdue);
			viewHolder.orderNum = (TextView) convertView.findViewById(2131296300);
			viewHolder.returnMoneyTime = (TextView) convertView.findViewById(2131296305);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RepaidViewHolder) convertView.getTag();
		}
		RepaidListEntity repaidEntity = mRepaidListEntity.get(position);
		// A null entry leaves the row with whatever text a recycled view already held.
		if (repaidEntity != null) {
			viewHolder.orderNum.setText("协议号"+repaidEntity.getNo().trim());
			// Appends the cents as text, so an amount of "500" becomes "500.00". getNo and
			// getLoan_amount must be non-null for trim.
			viewHolder.allMoney.setText(repaidEntity.getLoan_amount().trim() + ".00");
			// The label is written only for entries that are not overdue.
			if(!repaidEntity.isIsoverdue()){
				viewHolder.textView_overdue.setText("已还款 >");
			}
			// Keeps the text before the first space, or the whole string when there is none.
			String [] dataStrings = repaidEntity.getDate().split(" ");
			viewHolder.returnMoneyTime.setText(dataStrings[0]);
			// A seq of 3 shows as 第3期.
			viewHolder.req.setText("第"+repaidEntity.getSeq()+"期");
		}
		return convertView;
	}

}
