/*
 * Refreshes the wait-repay list for Message_ListActivity. doInBackground fetches the raw reply.
 * onPostExecute then rebuilds the shared static form_List from the wait_repay_data array and
 * notifies the adapter, or shows a toast for an error status. onPreExecute registers the
 * activity's task and dialog in TimeOutHandler's static fields and starts the timeChecker;
 * onPostExecute clears those fields and touches the list only if timeChecker.check() returns true.
 * Both a parsed reply and a null reply end by posting message 1 to msgListHandler.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.entity.Form_DataEntity;
import com.android.qqxd.loan.network.Network_RefreshAccountList;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ShouldReturnTask extends AsyncTask<Void, Void, Boolean> {
	final Message_ListActivity activity;
	/**
	 * Raw reply written on the background thread and read back in onPostExecute; null means the
	 * request returned nothing.
	 */
	String returnString = null;
	String status = null;
	String message = null;

	ShouldReturnTask(Message_ListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Network_RefreshAccountList http_RefreshWaitRepayAccountList;
		http_RefreshWaitRepayAccountList = new Network_RefreshAccountList();
		returnString = http_RefreshWaitRepayAccountList
				.getRefreshAccountList("refresh_waitrepay_list");
		// True only means some reply string came back; whether it is valid JSON is checked later.
		if (returnString != null) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The pull-to-refresh view is completed only when the activity is not in its initial load.
		if (!activity.isInit) {
			activity.listView_MoneyMessages_list.onRefreshComplete();
		}

		activity.pDialogUtils.pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (activity.timeChecker.check()) {
			// The list is cleared before the reply is examined, so an error status, an empty array
			// or a null reply leaves it empty.
			Message_ListActivity.form_List.clear();
			if (result) {
				JSONTokener jsonParser = new JSONTokener(returnString);
				try {
					JSONObject retObject;
					retObject = new JSONObject(jsonParser);

					// ret has the form status::message; for example "OK::done" gives status OK and
					// message done.
					String[] retParts = retObject.getString("ret").split("::");
					status = retParts[0];
					message = retParts.length > 1 ? retParts[1] : "获取综合信息数据异常，请重试";

					if (status.equals("OK")) {

						retObject.getString("summary_data");
						// An empty array leaves the list empty and shows no success toast.
						if (retObject.getJSONArray("wait_repay_data").length() != 0) {
							JSONArray jsonArray = retObject
									.getJSONArray("wait_repay_data");
							for (int i = 0; i < jsonArray.length(); i++) {
								Form_DataEntity app = new Gson().fromJson(
										jsonArray.get(i).toString(), Form_DataEntity.class);
								Message_ListActivity.form_List.add(app);
								activity.listAdapter.notifyDataSetChanged();

							}

							Toast.makeText(activity, "刷新成功", Toast.LENGTH_SHORT)
									.show();
						}

					} else {
						if (status.equals("CITIZEN_VERIFY_ERROR")) {
							Toast.makeText(activity, "您尚未完成身份认证",
									Toast.LENGTH_SHORT).show();
						} else if (status.equals("TOKEN_ERROR")) {
							Toast.makeText(activity, message,
									Toast.LENGTH_SHORT).show();
							// A token error shows the server message first, then hands off to
							// LocationUtils.tokenError with the global BaseActivity.context.
							LocationUtils.tokenError(BaseActivity.context);
						} else {
							Toast.makeText(activity, message,
									Toast.LENGTH_SHORT).show();

						}
					}
					Message_ListActivity.msgListHandler.sendEmptyMessage(1);
				} catch (JSONException e) {
					e.printStackTrace();
					Message_ListActivity.msgListHandler.sendEmptyMessage(1);
					Toast.makeText(activity, "获取综合信息数据异常，请重试", Toast.LENGTH_SHORT)
							.show();
				}

			} else {
				Message_ListActivity.msgListHandler.sendEmptyMessage(1);
				Toast.makeText(activity, "获取综合信息数据异常，请重试", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// These static fields are published for TimeOutHandler for the length of this run;
		// onPostExecute sets both back to null.
		TimeOutHandler.asyn = activity.shouldlreturnAsync;
		TimeOutHandler.pDialogUtils = activity.pDialogUtils;
		activity.timeChecker.start();
		// The progress dialog is shown on the parent activity rather than on Message_ListActivity
		// itself.
		activity.pDialogUtils.pDialogShow(activity.getParent(), null);
	}

}
