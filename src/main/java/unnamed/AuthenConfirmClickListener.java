/*
 * Confirm button of First_ID_AuthenActivity: like ReturnMoneyActivity's ConfirmClickListener, its
 * only action is to close the screen.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.First_ID_AuthenActivity;

public class AuthenConfirmClickListener implements View.OnClickListener {

	final First_ID_AuthenActivity activity;

	public AuthenConfirmClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
