/*
 * The open AccountActivity's own handler. 0 (REFERSH_ACCOUNT) reloads the tab that is shown: the
 * repaid list when that tab is checked, otherwise the wait-repay list (checking its tab first).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.AccountActivity;

public class AccountMHandler extends Handler {

	final AccountActivity activity;

	public AccountMHandler(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != AccountActivity.REFERSH_ACCOUNT) {
			return;
		}
		if (AccountActivity.getRepaidRadio(activity).isChecked()) {
			AccountListTask task = new AccountListTask(activity, 1, "2");
			AccountActivity.setListTask(task);
			task.execute();
		} else if (AccountActivity.getWaitRepayRadio(activity).isChecked()) {
			AccountListTask task = new AccountListTask(activity, 0, "1");
			AccountActivity.setListTask(task);
			task.execute();
		} else {
			AccountActivity.getWaitRepayRadio(activity).setChecked(true);
		}
	}
}
