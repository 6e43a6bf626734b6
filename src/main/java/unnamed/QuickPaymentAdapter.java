/*
 * Feeds the activity's shared QuickPayment list into a ListView, reading the list on every call.
 * Rows are inflated once and reused, with a QuickPaymentViewHolder kept in each row's tag so the three text
 * views are not looked up again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.QuickPayment;

public class QuickPaymentAdapter extends BaseAdapter {
	final Online_ReturnMoneySdkActivity activity;

	/** 上下文 */

	private Context mcontext;

	private LayoutInflater inflater = null;

	public QuickPaymentAdapter(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity, Context context) {
		activity =online_ReturnMoneySdkActivity;
		this.mcontext = context;
		inflater = LayoutInflater.from(mcontext);
	}

	@Override
	public int getCount() {
		return Online_ReturnMoneySdkActivity.getQuickPayments(activity).size();
	}

	@Override
	public Object getItem(int arg0) {
		return Online_ReturnMoneySdkActivity.getQuickPayments(activity).get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position itself, so ids follow list order rather than any card value.
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		QuickPaymentViewHolder vh = null;
		View cv = view;
		if (cv == null) {
			vh = new QuickPaymentViewHolder(this);
			cv = inflater.inflate(R.layout.cardbin_info_iist_item, null);
			vh.bankNameView = (TextView) cv.findViewById(R.id.bankNameText);
			vh.cardTypeView = (TextView) cv.findViewById(R.id.cardTypeText);
			vh.cardNoView = (TextView) cv.findViewById(R.id.cardNoText);
			cv.setTag(vh);
		} else {
			vh = (QuickPaymentViewHolder) cv.getTag();
		}
		if (Online_ReturnMoneySdkActivity.getQuickPayments(activity) == null) {
			cv = null;
		} else {
			QuickPayment qp = (QuickPayment) Online_ReturnMoneySdkActivity.getQuickPayments(activity).get(position);
			vh.bankNameView.setText(qp.getBank_name());
			// Type 2 shows the savings-card label and type 3 the credit-card label. Any other
			// value leaves the view unchanged, which on a recycled row is the previous card's
			// label.
			if(qp.getCard_type().equals("2")){
			vh.cardTypeView.setText("储蓄卡");
			}else if(qp.getCard_type().equals("3")){
				vh.cardTypeView.setText("信用卡");
			} 
			// The card number value follows the masked prefix, so 1234 displays as the prefix then
			// 1234.
			vh.cardNoView.setText("尾号***"+qp.getCard_no());
		}
		return cv;
	}

}
