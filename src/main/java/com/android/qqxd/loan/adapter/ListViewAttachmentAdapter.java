package com.android.qqxd.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.Attachment;

import java.util.List;

/**
 * 功能：补充附件列表的 ListView Adapter，每行显示附件标题和审核状态
 */
public class ListViewAttachmentAdapter extends BaseAdapter {

	LayoutInflater layoutInflater = null;

	List<Attachment> listData = null;

	public ListViewAttachmentAdapter(Context context, List<Attachment> listData) {
		super();
		this.layoutInflater = LayoutInflater.from(context);
		this.listData = listData;
	}

	public void setList(List<Attachment> listData) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_attachment, parent, false);
		}
		Attachment attachment = listData.get(position);
		((TextView) convertView.findViewById(R.id.attachment_item_title)).setText(attachment.title);
		String status = "";
		if (attachment.status == 1) {
			status = "已通过";
		} else if (attachment.status == 0) {
			status = "审核中";
		} else if (attachment.status == -1) {
			status = "未通过";
		} else if (attachment.status == 2) {
			status = "待处理";
		}
		((TextView) convertView.findViewById(R.id.attachment_item_status)).setText(status);
		return convertView;
	}
}
