/*
 * Click listener whose only action is to finish ReturnMoneyActivity.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ReturnMoneyActivity;

public class ConfirmClickListener implements View.OnClickListener {

	final ReturnMoneyActivity activity;

	public ConfirmClickListener(ReturnMoneyActivity a) {
		activity = a;
	}

	public void onClick(View view) {
		activity.finish();
	}

}
