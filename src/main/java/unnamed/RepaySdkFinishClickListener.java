/*
 * Closes the repayment screen when the attached view is clicked, by finishing the activity it was
 * built with.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;

public class RepaySdkFinishClickListener implements OnClickListener {
	final Online_ReturnMoneySdkActivity activity;

	public RepaySdkFinishClickListener(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
