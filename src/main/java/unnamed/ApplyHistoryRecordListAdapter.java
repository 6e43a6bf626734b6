/*
 * Adapts the activity's form list to history rows. Count and items read the list live on every
 * call, item ids are positions, and getView binds date, amount and status. Rows are recycled by
 * storing an ApplyHistoryViewHolder in each row view's tag.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.Form_DataEntity;

public class ApplyHistoryRecordListAdapter extends BaseAdapter {
	final ApplyHistoryRecordActivity activity;

	private LayoutInflater inflater = null;

	private Context mcontext;

	/**
	 * The activity supplies the data and the context only builds the inflater; the load task
	 * passes the activity for both.
	 */
	public ApplyHistoryRecordListAdapter(ApplyHistoryRecordActivity activity, Context context) {
		this.activity = activity;
		
		this.mcontext = context;
		this.inflater = LayoutInflater.from(mcontext);
	}

	
	@Override
	public int getCount() {
		return ApplyHistoryRecordActivity.getFormList(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return ApplyHistoryRecordActivity.getFormList(activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Form_DataEntity item;

		item = ApplyHistoryRecordActivity.getFormList(activity).get(position);

		ApplyHistoryViewHolder holder;
		// A row is inflated and its views looked up only when no recycled view is given; the tag
		// holder lets later reuse skip findViewById.
		if (convertView == null) {
			holder = new ApplyHistoryViewHolder(this);

			convertView = inflater.inflate(R.layout.apply_history_record_item, null);
			// 申请时间
			holder.dateView = (TextView) convertView.findViewById(R.id.date_view);
			// 申请金额
			holder.amountView = (TextView) convertView.findViewById(R.id.amount_view);
			// 申请状态
			holder.statusView = (TextView) convertView.findViewById(R.id.status_view);
			holder.statusView.setTag(holder.statusView.getTextColors());

			convertView.setTag(holder);
		} else {
			holder = (ApplyHistoryViewHolder) convertView.getTag();
		}

		// Trimmed amount text gets ".00元" appended, so "500" is shown as "500.00元".
		if (item != null) {
			// 申请时间
			holder.dateView.setText(item.getDate().trim());
			
			// 申请金额
			holder.amountView.setText(item.getLoan_amount().trim() + ".00元");
			
			// 申请状态
			String status_text = item.getStatus_text();
			// These four status strings get their own colour; any other value is shown as given
			// in the layout's original colour.
			if (status_text.equals("已拒绝")) {
				holder.statusView.setText("已拒绝");
				holder.statusView.setTextColor(Color.parseColor("#fa715c"));	// 红色
			} else if (status_text.equals("审核中")) {
				holder.statusView.setTextColor(Color.parseColor("#38c8eb"));	// 蓝色
				holder.statusView.setText("审核中");
			} else if (status_text.equals("已成交")) {
				holder.statusView.setTextColor(Color.parseColor("#00d887"));	// 绿色
				holder.statusView.setText("已成交");
			} else if (status_text.equals("已取消")) {
				holder.statusView.setTextColor(Color.parseColor("#666666"));	// 灰色
				holder.statusView.setText("已取消");
			} else {
				holder.statusView.setTextColor((ColorStateList) holder.statusView.getTag());
				holder.statusView.setText(status_text);
			}
		}

		return convertView;
	}
}
