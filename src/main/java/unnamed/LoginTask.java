/*
 * Sends the phone number and hashed password held by LoginActivity to the server in the
 * background. On the UI thread it then either opens the main screen or shows the server's message.
 * handleResult first hides the progress dialog and checks the time checker that onPreExecute
 * started.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.MainActivity;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.utils.ObjectSeriaizableUtil;

public class LoginTask extends AsyncTask {
	
	final LoginActivity activity; 
	LoginTask(LoginActivity activity){
		this.activity = activity;
	}
	
	Network_Login loginNetwork = null;
	/**
	 * Set by login on the background thread; a null value means no reply and makes login return
	 * false.
	 */
	LoginJsonEntity loginEntity;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoginActivity.getProgressDialog(activity).pDialogShow(this.activity, null);
		LoginActivity.getTimeChecker(activity).start();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((Boolean)result);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return this.login((Void[])params);
	}
	
	protected Boolean login(Void... params) {
		loginNetwork = new Network_Login();
		loginEntity = loginNetwork.login(LoginActivity.getTelNum(activity), LoginActivity.getPwd(activity));
		return loginEntity != null;
	}
	
	protected void handleResult(Boolean result) {

		super.onPostExecute(result);
		
		LoginActivity.getProgressDialog(activity).pDialogHide();

		// Unlike the other load tasks, a failed time check stops here before the reply is read.
		if (!LoginActivity.getTimeChecker(activity).check()) {
			activity.showShortToast("网络状况差，请重试");
			return;
		}
		if (!result) {
			activity.showShortToast("网络状况差，请重试");
			return;
		}

		String[] rets = null;
		if (loginEntity == null || loginEntity.ret == null
				|| loginEntity.ret.length() <= 0) {
			activity.showShortToast("未请求到数据，请稍后再试！");
			return;
		} else {
			rets = loginEntity.ret.split("::");
			// A code without a message is padded, so "OK" becomes {"OK", ""} and rets[1] can be
			// read below.
			if (rets.length < 2) {
				rets = new String[] { rets[0], "" };
			}
		}

		if ("UID_PWD_ERROR".equals(rets[0])) {
			activity.showShortToast(rets[1]);
		} else if ("OK".equals(rets[0])) {
			LoginActivity.getSharedPreferance(activity).setTelNum(LoginActivity.getTelNum(activity));
			LoginActivity.callHideSoftKeyboard(activity);
			// 删除storage卡内数据
			ObjectSeriaizableUtil.deleteObject(activity, "localMessage");
			// 清除本地sharedPreferance内的message保存时间
			LoginActivity.getSharedPreferance(activity).clearMessageTime();

			// The entity goes to MainActivity as a Serializable under "login_ret_msg", with
			// "opentag" set to 1.
			Bundle bd = new Bundle();
			bd.putSerializable("login_ret_msg", loginEntity);
			activity.startActivity(new Intent(activity, MainActivity.class).putExtra(
					"opentag", 1).putExtras(bd));

			// The token and entity are saved only when the reply carries a non-empty token;
			// otherwise the earlier saved values stay as they are.
			if (loginEntity.rememberme_token != null
					&& loginEntity.rememberme_token.length() > 0) {
				LoginActivity.getSharedPreferance(activity).setRememberToken(
						loginEntity.rememberme_token);
				LoginActivity.getSharedPreferance(activity).setSaveLoginJsonEntity(
						loginEntity);
			}
			// The login activity closes only on the OK branch; other codes keep it open with a
			// toast.
			activity.finish();

		} else {
			activity.showShortToast(rets[1]);
		}
	}
}
