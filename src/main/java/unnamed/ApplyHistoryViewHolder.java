/*
 * Holds one history row's date, amount and status text views, attached to the row view as its tag.
 */
package unnamed;

import android.widget.TextView;

class ApplyHistoryViewHolder {
	final ApplyHistoryRecordListAdapter adapter;

	ApplyHistoryViewHolder(ApplyHistoryRecordListAdapter adapter) {
		this.adapter = adapter;
	}
	// 申请时间
	TextView dateView;
	// 申请金额
	TextView amountView;
	// 申请状态
	TextView statusView;
}
