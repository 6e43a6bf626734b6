/*
 * Closes the contract dialog on click; the null and isShowing checks make clicks with no open
 * dialog do nothing.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ApplyPaymentDetailsActivity;

public class ApplyPaymentDetailsContractCloseListener implements
		View.OnClickListener {
	final ApplyPaymentDetailsActivity activity;

	public ApplyPaymentDetailsContractCloseListener(ApplyPaymentDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.mDialog != null && activity.mDialog.isShowing()) {
			activity.mDialog.cancel();
		}
	}
}
