/*
 * Background task that uploads the accessory picture path, title, id and mode through
 * Network_AccessoryPic and reacts to the server's reply. onPreExecute registers the task and the
 * progress dialog with TimeOutHandler, starts the time checker and shows the dialog.
 * doInBackground sends the request. onPostExecute undoes that setup and parses the JSON reply only
 * if the time check passes. The task must be stored on the activity before execute, so that
 * TimeOutHandler receives this instance.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.TakeAccessory_PicActivity;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_AccessoryPic;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AccessoryPicSubmitTask extends AsyncTask<Void, Void, Boolean> {
	String returnString = null;
	String status = null;
	String message = null;
	Userinfo userInfo = null;
	Userinfo cachedUserInfo = null;
	final TakeAccessory_PicActivity picActivity;

	AccessoryPicSubmitTask(TakeAccessory_PicActivity activity) {
		picActivity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Network_AccessoryPic networkObj = new Network_AccessoryPic();
		returnString = networkObj.submitAccessoryPic("attachment_submit", TakeAccessory_PicActivity.getImagePath(picActivity), TakeAccessory_PicActivity.getLocalPath(picActivity), TakeAccessory_PicActivity.getId(picActivity), TakeAccessory_PicActivity.getMode(picActivity));
		// Success here only means a non-null reply; the reply body is judged in onPostExecute.
		if (returnString != null)
			return true;
		else
			return false;
	}

	@Override
	protected void onPostExecute(Boolean isFlag) {
		super.onPostExecute(isFlag);
		TakeAccessory_PicActivity.getProgressDialogUtils(picActivity).pDialogHide();
		TimeOutHandler.asyn=null;
		TimeOutHandler.pDialogUtils=null;
		// When check() returns false, no result handling happens at all, only the cleanup above.
		if (TakeAccessory_PicActivity.getTimeChecker(picActivity).check()) {
			if (isFlag) {
				JSONTokener jsonParser = new JSONTokener(returnString);
				try {
					JSONObject person = new JSONObject(jsonParser);
					// ret holds status::message. For example, "OK::saved" gives status OK and
					// message saved, while a bare "OK" gives an empty message.
					String[] parts = person.getString("ret").split("::");
					status = parts[0];
					message = parts.length > 1 ? parts[1] : "";
					if (status.equals("OK")) {
						picActivity.showLongToast(message);
						// RESULT_OK tells the calling activity the upload succeeded before this
						// one closes.
						picActivity.setResult(Activity.RESULT_OK);
						picActivity.finish();
					} else {
						if (status.equals("TOKEN_ERROR")) {
							Toast.makeText(picActivity, message,
									Toast.LENGTH_SHORT).show();
							// A token error shows the message and hands the app-wide context to
							// LocationUtils.tokenError.
							LocationUtils.tokenError(BaseActivity.context);
						} else {
							picActivity.showLongToast(message);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					// A reply that is not valid JSON, or that lacks ret, gets the same
					// server-not-responding toast as a null reply.
					picActivity.showShortToast("服务器无响应，稍后重试");
				}
			} else {
				picActivity.showShortToast("服务器无响应，稍后重试");
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn=TakeAccessory_PicActivity.getAccessoryListener(picActivity);
		TimeOutHandler.pDialogUtils=TakeAccessory_PicActivity.getProgressDialogUtils(picActivity);
		TakeAccessory_PicActivity.getTimeChecker(picActivity).start();
		TakeAccessory_PicActivity.getProgressDialogUtils(picActivity).pDialogShow(picActivity, null);
	}
}
