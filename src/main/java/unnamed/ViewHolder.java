/*
 * Caches one message_list_item row's views so that FormListAdapter.getView can skip findViewById
 * on recycled rows.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	final FormListAdapter adapter;
	ViewHolder(FormListAdapter adapter) {
		this.adapter=adapter;
	}
	TextView req;// 期数
	TextView allMoney;
	TextView statusText;
	TextView orderNum;
	TextView returnMoneyTime;
	RelativeLayout itemLayout;
}
