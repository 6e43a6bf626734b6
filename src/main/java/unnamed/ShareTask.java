/*
 * Requests share data in the background. On an OK reply it passes the title, content and url from
 * share_data to MoreActivity.share. TOKEN_ERROR shows a login-timeout toast and calls
 * LocationUtils.tokenError; any other status shows the server message. A null reply or a JSON
 * parse error ends in the same failure toast. onPreExecute registers a task and the dialog with
 * TimeOutHandler, and onPostExecute clears both.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.MoreActivity;
import com.android.qqxd.loan.network.Netword_Share;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ShareTask extends AsyncTask<Void, Void, Boolean> {
	final MoreActivity activity;
	String returnString = null;
	String status = null;
	String message = null;

	public ShareTask(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Netword_Share netword_Share = new Netword_Share();
		returnString = netword_Share.getShare("share");
		if (returnString != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		MoreActivity.getPDialogUtils(activity).pDialogHide();
		// The return value of check() is not used, so the reply is processed even when the check
		// fails.
		MoreActivity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (result) {
			JSONTokener jsonParser = new JSONTokener(returnString);
			JSONObject retObject;
			try {
				retObject = new JSONObject(jsonParser);
				// ret has the form status::message; for example "TOKEN_ERROR::x" gives status
				// TOKEN_ERROR and message x.
				String[] retParts = retObject.getString("ret").split("::");
				status = retParts[0];
				message = retParts.length > 1 ? retParts[1] : "获取失败，请稍后重试";

				if (status.equals("OK")) {
					JSONObject json = retObject.optJSONObject("share_data");
					// optString returns an empty string for a missing key, so an absent title,
					// content or url is passed on as "".
					String title = json.optString("title");
					String content = json.optString("content");
					String url = json.optString("url");
					MoreActivity.share(activity, title, content, url);
				} else if (status.equals("TOKEN_ERROR")) {
					activity.showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(BaseActivity.context);
				} else {
					activity.showShortToast(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.showShortToast("获取失败，请稍后重试");
			}
		} else {

			activity.showShortToast("获取失败，请稍后重试");
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The reference from getUpdateTask is what TimeOutHandler holds during this run;
		// onPostExecute sets it back to null.
		TimeOutHandler.asyn = MoreActivity.getUpdateTask(activity);
		TimeOutHandler.pDialogUtils = MoreActivity.getPDialogUtils(activity);
		MoreActivity.getTimeChecker(activity).start();
		MoreActivity.getPDialogUtils(activity).pDialogShow(activity, null);
	}

}
