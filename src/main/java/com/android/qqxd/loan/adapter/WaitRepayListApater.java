/*
 * Feeds a ListView of instalments still to repay from a list of WaitRepayEntity. Rows are inflated
 * once and then reused through a WaitRepayViewHolder in the view tag. Each row shows the agreement
 * number, the amount with ".00" appended, the due date before the first space and the instalment
 * number. It also shows an overdue badge whose background, colour and text depend on isIsoverdue.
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
import com.android.qqxd.loan.entity.WaitRepayEntity;

import java.util.List;

/**
 * 功能：待还ListView Adapter
 */
public class WaitRepayListApater extends BaseAdapter {
	
	private List<WaitRepayEntity> mWaitRepayEntity = null;
	private LayoutInflater inflater = null;
	private Context mcontext;
	
	public WaitRepayListApater(Context mcontext, List<WaitRepayEntity> mWaitRepayEntity){
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(this.mcontext);
		this.mWaitRepayEntity = mWaitRepayEntity;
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
		// A null list passed to the constructor makes this throw NullPointerException.
		return mWaitRepayEntity.size();
	}

	@Override
	public Object getItem(int position) {
		return mWaitRepayEntity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WaitRepayViewHolder viewHolder = null;
		// Only a new row inflates the layout and looks up its TextViews; recycled rows fetch the
		// holder from the tag.
		if (convertView == null) {
			viewHolder = new WaitRepayViewHolder();
			convertView = inflater.inflate(R.layout.adapter_main_item, null);
			viewHolder.req = (TextView) convertView.findViewById(R.id.textView_req);
			viewHolder.allMoney = (TextView) convertView.findViewById(R.id.textView_allMoney);
			viewHolder.textView_overdue = (TextView) convertView.findViewById(R.id.textView_overdue);
			viewHolder.orderNum = (TextView) convertView.findViewById(R.id.textView_orderNum);
			viewHolder.returnMoneyTime = (TextView) convertView.findViewById(R.id.textView_returnMoneyTime);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (WaitRepayViewHolder) convertView.getTag();
		}
		WaitRepayEntity repaidEntity = mWaitRepayEntity.get(position);
		// A null entry leaves a recycled row showing its previous contents.
		if (repaidEntity != null) {
			viewHolder.orderNum.setText("协议号"+repaidEntity.getNo().trim());
			// An amount of "1200" shows as "1200.00". getNo and getLoan_amount must be non-null
			// for trim.
			viewHolder.allMoney.setText(repaidEntity.getLoan_amount().trim() + ".00");
			// Both branches set the background, text colour and text, so a recycled row never
			// keeps the other state's badge.
			if(!repaidEntity.isIsoverdue()){
				viewHolder.textView_overdue.setBackgroundResource(R.drawable.adapter_main_item_yuqi_shape);
				viewHolder.textView_overdue.setTextColor(Color.parseColor("#39c8f0"));
				viewHolder.textView_overdue.setText("未逾期>");
			}else{
				viewHolder.textView_overdue.setBackgroundResource(R.drawable.adapter_main_item_yuqi_shape2);
				viewHolder.textView_overdue.setTextColor(Color.parseColor("#fb705d"));
				viewHolder.textView_overdue.setText("已逾期>");
			}
			// Keeps the text before the first space, or the whole string when there is none.
			String [] dataStrings = repaidEntity.getDate().split(" ");
			viewHolder.returnMoneyTime.setText(dataStrings[0]);
			// A seq of 2 shows as 第2期.
			viewHolder.req.setText("第"+repaidEntity.getSeq()+"期");
		}
		return convertView;
	}
	
}
