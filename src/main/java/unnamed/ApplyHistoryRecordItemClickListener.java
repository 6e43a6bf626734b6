/*
 * Opens ApplyPaymentDetailsActivity for a tapped history row. It passes the record's id, loan
 * amount, getNo value as agreementID and seq as extras, with state "0" and index "1".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;
import com.android.qqxd.loan.ApplyPaymentDetailsActivity;

public class ApplyHistoryRecordItemClickListener implements
		AdapterView.OnItemClickListener {
	final ApplyHistoryRecordActivity activity;
	
	public ApplyHistoryRecordItemClickListener(ApplyHistoryRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are shifted by one into the form list: tapping position 1 reads element
		// 0, and position 0 would index -1.
		activity.startActivity(new Intent()
								.setClass(activity, ApplyPaymentDetailsActivity.class)
								.putExtra("state", "0")
								.putExtra("id", ApplyHistoryRecordActivity.getFormList(activity).get(position - 1).getId())
								.putExtra("money", ApplyHistoryRecordActivity.getFormList(activity).get(position - 1).getLoan_amount())
								.putExtra("agreementID", ApplyHistoryRecordActivity.getFormList(activity).get(position - 1).getNo())
								.putExtra("seq", ApplyHistoryRecordActivity.getFormList(activity).get(position - 1).getSeq())
								.putExtra("index", "1"));
	}
}
