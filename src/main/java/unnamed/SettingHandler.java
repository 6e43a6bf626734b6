/*
 * Timeout handler of SettingActivity (the older Mine screen), as MineHandler: on 901 it hides the
 * progress dialog, shows a poor-network toast and cancels the user-info or upload task that has
 * not finished.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.SettingActivity;
import com.android.qqxd.loan.utils.BaseActivity;

public class SettingHandler extends Handler {

	final SettingActivity activity;

	public SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 901:
			SettingActivity.getProgressDialogUtils(activity).pDialogHide();
			Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT).show();
			if (SettingActivity.getUserinfoTask(activity) != null && SettingActivity.getUserinfoTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				SettingActivity.getUserinfoTask(activity).cancel(true);
				SettingActivity.setUserinfoTask(activity, null);
			}
			if (SettingActivity.getUploadTask(activity) != null && SettingActivity.getUploadTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				SettingActivity.getUploadTask(activity).cancel(true);
				SettingActivity.setUploadTask(activity, null);
			}
			break;
		default:
			break;
		}
	}
}
