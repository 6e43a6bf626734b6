/*
 * Click handler that closes the history screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;

public class ApplyHistoryRecordButtonListener implements View.OnClickListener {
	final ApplyHistoryRecordActivity activity;

	public ApplyHistoryRecordButtonListener(ApplyHistoryRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
