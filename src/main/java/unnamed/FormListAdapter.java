/*
 * Backs the repayment-record list in Message_ListActivity. getView builds or reuses a ViewHolder
 * per row and renders one Form_DataEntity. It picks labels and colours from the static
 * Message_ListActivity.stateTwo ("1" to be repaid, "2" repaid, anything else the application view)
 * and, for "1", also from the status text and status code. setFilterState points the adapter at
 * AccountActivity's refunding or refunded list and toggles which activity view is visible, while
 * setList replaces the list directly. Neither method calls notifyDataSetChanged itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.Form_DataEntity;
import com.android.qqxd.loan.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FormListAdapter extends BaseAdapter {
final Message_ListActivity activity;
	
	public FormListAdapter(Message_ListActivity activity,Context mcontext) {
		this.activity=activity;
		this.mcontext = mcontext;
		// The list starts empty, so getCount returns 0 until setList or setFilterState supplies
		// data.
		form_List=new ArrayList<Form_DataEntity>();
		inflater = LayoutInflater.from(mcontext);
	}
	private LayoutInflater inflater = null;
	private Context mcontext = null;
	/**
	 * Holds the list it is given rather than a copy; after setFilterState it is the same object as
	 * AccountActivity.refunding_list or refunded_list, so changes there appear on the next redraw.
	 */
	private List<Form_DataEntity> form_List = null;


	@Override
	public int getCount() { // 返回总的数据条目数,该方法必须有
		return form_List.size();
	}

	@Override
	public Object getItem(int position) {
		return form_List.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever the list contents shift.
		return position;
	}

	
	// position 条目的索引值
	// convertView 条目布局
	// parent 条目的父亲，ListView
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each row stores its entity in the shared activity.form_dataEntity field before
		// rendering, so that field holds whichever row was drawn last.
		activity.form_dataEntity = form_List.get(position);
		if (convertView == null) {
			holder=new ViewHolder(this);
			// Only new rows are inflated. A recycled convertView reuses the holder in its tag and
			// keeps whatever text and colours its previous row set, unless a branch below
			// overwrites them.
			convertView = inflater.inflate(R.layout.message_list_item, null);
			
			holder.req=(TextView) convertView.findViewById(R.id.message_list_item_fies);
			holder.allMoney = (TextView) convertView.findViewById(R.id.message_list_item_all_money);
			holder.statusText = (TextView) convertView.findViewById(R.id.message_list_item_status);
			holder.orderNum = (TextView) convertView.findViewById(R.id.message_list_item_order_num);
			holder.returnMoneyTime = (TextView) convertView.findViewById(R.id.message_list_item_return_money_time);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.message_list_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (activity.form_dataEntity!=null) {
			// The status colour is reset first because a recycled row may still carry the white
			// overdue colour.
			holder.statusText.setTextColor(activity.getResources().getColor(R.color.balance_num));			
				holder.orderNum.setText("协议:" + activity.form_dataEntity.getNo().trim());
			// stateTwo "1" shows the due date and "2" the repayment date, both shortened by
			// DateUtils.getShortDate; any other value shows the raw trimmed date as the
			// application time.
			if (Message_ListActivity.stateTwo.equals("1")) {// 待还款
				holder.returnMoneyTime.setText("到期日:"
						+ DateUtils.getShortDate(activity.form_dataEntity.getDate()));
				holder.req.setText("第" + activity.form_dataEntity.getSeq()
						+ "期");
			} else if ("2".equals(Message_ListActivity.stateTwo)) {// 已还款
				holder.req.setText("第" + activity.form_dataEntity.getSeq()
						+ "期");
				holder.returnMoneyTime.setText("还款日:"
						+ DateUtils.getShortDate(activity.form_dataEntity.getDate()));
			} else {
				holder.returnMoneyTime.setText("申请时间:"
						+ activity.form_dataEntity.getDate().trim());

			}
			// The amount is shown as the trimmed string plus ".00元"; for example, "500" becomes
			// "500.00元".
			holder.allMoney.setText(activity.form_dataEntity.getLoan_amount()
					.trim() + ".00元");
			int tempStatus = activity.form_dataEntity.getStatus();
			if (Message_ListActivity.stateTwo.equals("1")) { 
				holder.statusText.setText(activity.form_dataEntity
						.getStatus_text());
				// For rows still to be repaid, an overdue mark in the status text takes priority
				// over the numeric status. Otherwise, status 0 or 1 gets the normal background and
				// colours, and any other code keeps what the recycled view had.
				if (activity.form_dataEntity.getStatus_text().contains("逾期")) {
					holder.itemLayout.setBackgroundResource(R.drawable.duihao2);
					holder.statusText.setTextColor(activity.getResources()
							.getColor(R.color.white));
					holder.allMoney.setTextColor(activity.getResources()
							.getColor(R.color.color_exceed_time));
				} else if (tempStatus == 0) {
					holder.itemLayout.setBackgroundResource(R.drawable.duihao1);
					holder.statusText.setTextColor(activity.getResources()
							.getColor(R.color.balance_num));
					holder.allMoney.setTextColor(activity.getResources()
							.getColor(R.color.list_item_money_num));
				} else if (tempStatus == 1) {
					holder.itemLayout.setBackgroundResource(R.drawable.duihao1);
					holder.statusText.setTextColor(activity.getResources()
							.getColor(R.color.balance_num));
					holder.allMoney.setTextColor(activity.getResources()
							.getColor(R.color.list_item_money_num));
				}
			} else if (Message_ListActivity.stateTwo.equals("2")) { // 已还款
				// In the repaid view, only status 2 sets the status text and styling.
				if (tempStatus == 2) {
					holder.statusText.setText(activity.form_dataEntity
							.getStatus_text());
					holder.statusText.setTextColor(activity.getResources()
							.getColor(R.color.balance_num));
					holder.allMoney.setTextColor(activity.getResources()
							.getColor(R.color.list_item_money_num));
					holder.itemLayout
							.setBackgroundResource(R.drawable.duihao1);
				}

			}
		}
		return convertView;
	}

	// 设置数据组，修改数据集中的数据，然后动态更新ListView中的内容
	// 即把数据与适配器关联起来
	public void setList(List<Form_DataEntity> form_List) {
		// Only the reference is replaced; the ListView shows the new data after
		// notifyDataSetChanged.
		this.form_List = form_List;
	}
	
	/**
	 * 按 selectedOption 切换显示内容：0 申请中，1 待还款，2 已还款
	 * */
	public void setFilterState(String selectedOption ,TextView tv){
		
		// Option "0" keeps the current list but hides the ListView, and shows the pull-to-refresh
		// view unless AccountActivity.FLAG_CITIZEN_VERIFY_ERROR is 0. An option other than "0",
		// "1" or "2" changes nothing.
		if (selectedOption.equals("0")) {//申请中
			activity.mPullToRefreshView.setVisibility(AccountActivity.FLAG_CITIZEN_VERIFY_ERROR==0?View.GONE:View.VISIBLE);
			activity.listView_MoneyMessages_list.setVisibility(View.GONE);
		}
		else if(selectedOption.equals("1")){//待还款
			form_List=AccountActivity.refunding_list;
			activity.mPullToRefreshView.setVisibility(View.GONE);
			activity.listView_MoneyMessages_list.setVisibility(View.VISIBLE);
			activity.textViewVisible();
		}else if(selectedOption.equals("2")){//已还款
			form_List=AccountActivity.refunded_list;
			activity.mPullToRefreshView.setVisibility(View.GONE);
			activity.listView_MoneyMessages_list.setVisibility(View.VISIBLE);
			activity.textViewVisible();
		}		
	}
}
