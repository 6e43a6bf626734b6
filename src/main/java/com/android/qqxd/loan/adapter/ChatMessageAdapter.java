package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.MsgDataItemEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

/**
 * 功能：消息中心的聊天列表 Adapter。type 为 "1" 的消息是用户自己发出的，显示在右侧；
 * 其余为客服消息。图片消息(msgtype "img")显示缩略图。
 */
public class ChatMessageAdapter extends BaseAdapter {

	LayoutInflater layoutInflater = null;

	LinkedList<MsgDataItemEntity> listData = null;

	public ChatMessageAdapter(Context context, LinkedList<MsgDataItemEntity> listData) {
		super();
		this.layoutInflater = LayoutInflater.from(context);
		this.listData = listData;
	}

	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return "1".equals(listData.get(position).getType()) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgDataItemEntity item = listData.get(position);
		if (convertView == null) {
			convertView = layoutInflater.inflate(getItemViewType(position) == 1
					? R.layout.activity_more_messagecenter_chat_send_msg
					: R.layout.activity_more_messagecenter_chat_from_msg, parent, false);
		}
		TextView dateText = (TextView) convertView.findViewById(R.id.chat_msg_date);
		TextView contentText = (TextView) convertView.findViewById(R.id.chat_msg_content);
		ImageView picView = (ImageView) convertView.findViewById(R.id.chat_msg_image);
		dateText.setText(item.getSenddate());
		if ("img".equals(item.getMsgtype())) {
			contentText.setVisibility(View.GONE);
			picView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.getThumbnail(), picView);
		} else {
			picView.setVisibility(View.GONE);
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(item.getContent());
		}
		return convertView;
	}
}
