/*
 * MainActivity's static handler. 901 (the TimeChecker's time-out) hides the main progress dialog
 * and shows a poor-network toast; what=1 with a tab tag in obj switches the main screen to that
 * tab by checking its radio button.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.MainActivity;
import com.android.qqxd.loan.utils.BaseActivity;

public class NetworkErrorHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 901:
			MainActivity.getProgressDialogUtils().pDialogHide();
			Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT)
					.show();
			break;
		case MainActivity.SET_CUR_TAG:
			if (MainActivity.TAB_ACCOUNT.equals(msg.obj) && MainActivity.radioButtonAccount != null) {
				MainActivity.radioButtonAccount.setChecked(true);
			} else if (MainActivity.TAB_APPLY.equals(msg.obj) && MainActivity.radioButtonApply != null) {
				MainActivity.radioButtonApply.setChecked(true);
			} else if (MainActivity.TAB_SETTING.equals(msg.obj) && MainActivity.radioButtonSetting != null) {
				MainActivity.radioButtonSetting.setChecked(true);
			} else if (MainActivity.TAB_HELP.equals(msg.obj) && MainActivity.radioButtonHelp != null) {
				MainActivity.radioButtonHelp.setChecked(true);
			}
			break;
		default:
			break;
		}
	}
}
