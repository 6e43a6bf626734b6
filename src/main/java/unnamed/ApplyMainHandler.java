/*
 * ApplyActivity's static mhandler. 1 (GROUP_LOAN_APPLICATION) shows the loan application tab and
 * 2 (GROUP_RADIOBUTTON_FOLLOW_UP) checks the follow-up tab, which loads the request's progress.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.ApplyActivity;

public class ApplyMainHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ApplyActivity.GROUP_LOAN_APPLICATION:
			if (ApplyActivity.getRadioGroup() != null) {
				ApplyActivity.getRadioGroup().check(2131296325);
			}
			break;
		case ApplyActivity.GROUP_RADIOBUTTON_FOLLOW_UP:
			if (ApplyActivity.getTabRadioButtonThree() != null) {
				ApplyActivity.getTabRadioButtonThree().setChecked(true);
			}
			break;
		default:
			break;
		}
	}
}
