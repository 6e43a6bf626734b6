/*
 * AccountActivity's static handler. 901 (time-out) hides the progress dialog, shows a
 * poor-network toast and cancels the list task; 0 (REFERSH_ACCOUNT) asks the open account screen
 * to reload its list.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.utils.BaseActivity;

public class AccountHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 901:
			AccountActivity.getPDialogUtils().pDialogHide();
			Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT).show();
			if (AccountActivity.getListTask() != null
					&& AccountActivity.getListTask().getStatus() != AsyncTask.Status.FINISHED) {
				AccountActivity.getListTask().cancel(true);
				AccountActivity.setListTask(null);
			}
			break;
		case AccountActivity.REFERSH_ACCOUNT:
			if (AccountActivity.mhandler != null) {
				AccountActivity.mhandler.sendEmptyMessage(AccountActivity.REFERSH_ACCOUNT);
			}
			break;
		default:
			break;
		}
	}
}
