/*
 * Handles the login timeout message on the UI thread; only a what value of 901 is acted on, and
 * all other values are ignored.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.LoginActivity;

public class LoginMessageHandler extends Handler{
	
	final LoginActivity activity;
	public LoginMessageHandler(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 901:
			LoginActivity.getProgressDialog(activity).pDialogHide();
			activity.showShortToast("网络状况差，请重试");
			// Cancels only a task that has not finished; a cancelled AsyncTask gets onCancelled
			// instead of onPostExecute, so LoginTask's result handling is skipped.
			if(activity.loginCallback != null && activity.loginCallback.getStatus() != AsyncTask.Status.FINISHED){
				activity.loginCallback.cancel(true);
				activity.loginCallback = null;
			}
			break;
		}
	}
}
