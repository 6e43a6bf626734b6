/*
 * Loads the user's application history into the activity's form list and list view. The task uses
 * raw AsyncTask types, so doInBackground and onPostExecute only cast and forward to
 * requestRefreshList and handleRefreshResult. The raw reply is kept in returnString between the
 * two phases, and the Boolean result only says whether a reply arrived. onPreExecute shows the
 * dialog, starts the time checker and registers this task and the dialog with TimeOutHandler; the
 * result handler clears that registration.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;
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

public class ApplyHistoryRecordLoadTask extends AsyncTask {
	final ApplyHistoryRecordActivity activity;

	/**
	 * Written on the background thread and read later in handleRefreshResult on the main thread.
	 */
	String returnString = null;
	/**
	 * retCode and retMessage hold the two halves of the reply's "ret" field.
	 */
	String retCode = null;
	String retMessage = null;

	public ApplyHistoryRecordLoadTask(ApplyHistoryRecordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns true only when the request for "refresh_request_list" yields a non-null string.
	 */
	protected Boolean requestRefreshList(Void... params) {
		Network_RefreshAccountList netWork = new Network_RefreshAccountList();
		returnString = netWork.getRefreshAccountList("refresh_request_list");

		if (returnString != null) {
			return true;
		}
		return false;
	}

	protected void handleRefreshResult(Boolean result) {
		super.onPostExecute(result);

		// When init is true this was the first load, with no pull gesture to complete; otherwise
		// the refresh header is closed, and a success toast is shown only for an OK reply.
		if (ApplyHistoryRecordActivity.isInit(activity)) {
			// 第一次加载
		} else {
			// 刷新
			ApplyHistoryRecordActivity.getRecordList(activity).onRefreshComplete();
		}

		ApplyHistoryRecordActivity.getProgressDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (ApplyHistoryRecordActivity.getTimeChecker(activity).check()) {
			// Cleared before parsing, so every branch below starts from an empty list, and the
			// failure branches leave it empty.
			ApplyHistoryRecordActivity.getFormList(activity).clear();

			if (result) {
				JSONTokener parser = new JSONTokener(returnString);
				JSONObject jsonobject = null;
				try {
					jsonobject = new JSONObject(parser);
					// For "TOKEN_ERROR::msg", retCode becomes "TOKEN_ERROR" and retMessage becomes
					// "msg".
					String[] retParts = jsonobject.getString("ret").split("::");
					retCode = retParts[0];
					retMessage = retParts.length > 1 ? retParts[1] : "获取综合信息数据异常，请重试";
					if (retCode.equals("OK")) {
						if (!ApplyHistoryRecordActivity.isInit(activity)) {
							Toast.makeText(activity, "刷新成功",
									Toast.LENGTH_SHORT).show();
						}
						// An empty request_data array shows the no-records text in place of the
						// list.
						if (jsonobject.getJSONArray("request_data").length() == 0) {
							ApplyHistoryRecordActivity.getEmptyText(activity)
									.setText("暂时没有申请记录");
							ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
							ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);
						} else {
							JSONArray jsonArray = jsonobject
									.getJSONArray("request_data");
							// json对象转java对象
							for (int i = 0; i < jsonArray.length(); i++) {
								// Each element is turned back into JSON text and mapped by Gson
								// onto Form_DataEntity, then appended in server order.
								Gson gson = new Gson();
								Form_DataEntity formData = gson.fromJson(
										jsonArray.get(i).toString(),
										Form_DataEntity.class);
								ApplyHistoryRecordActivity.getFormList(activity).add(formData);
							}

							if (ApplyHistoryRecordActivity.getFormList(activity) != null
									&& ApplyHistoryRecordActivity.getFormList(activity).size() > 0) {
								ApplyHistoryRecordActivity.getEmptyText(activity)
										.setVisibility(View.GONE);
								ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(
										View.VISIBLE);
								// A new adapter is set on every successful load; it reads the form
								// list live through the activity.
								ApplyHistoryRecordActivity.setListAdapter(activity, new ApplyHistoryRecordListAdapter(activity,
										activity));
								ApplyHistoryRecordActivity.getRecordList(activity).setAdapter(
										ApplyHistoryRecordActivity.getListAdapter(activity));

							}
						}

					} else if (retCode.equals("CITIZEN_VERIFY_ERROR")) {
						// An unverified identity shows its own toast plus the empty state.
						Toast.makeText(activity,
								"您尚未完成身份认证", Toast.LENGTH_SHORT).show();
						ApplyHistoryRecordActivity.getEmptyText(activity)
								.setText("暂时没有申请记录");
						ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
						ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);
					} else {
						// TOKEN_ERROR shows the empty state and hands off to tokenError; any
						// other code shows the server message and the empty state.
						if (retCode.equals("TOKEN_ERROR")) {
							Toast.makeText(activity,
									retMessage, Toast.LENGTH_SHORT).show();
							ApplyHistoryRecordActivity.getEmptyText(activity)
									.setText("暂时没有申请记录");
							ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
							ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);
							LocationUtils.tokenError(BaseActivity.context);
						} else {
							Toast.makeText(activity,
									retMessage, Toast.LENGTH_SHORT).show();
							ApplyHistoryRecordActivity.getEmptyText(activity)
									.setText("暂时没有申请记录");
							ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
							ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);
						}
					}

				} catch (JSONException exception) {
					// A parse failure prints the trace and, as the list has already been
					// cleared, shows an error toast and the empty state.
					exception.printStackTrace();
					Toast.makeText(activity,
							"获取综合信息数据异常，请重试", Toast.LENGTH_SHORT).show();
					ApplyHistoryRecordActivity.getEmptyText(activity)
							.setText("暂时没有申请记录");
					ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
					ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);
				}
			} else {
				// No reply at all shows an error toast and the empty state.
				Toast.makeText(activity,
						"获取综合信息数据异常，请重试", Toast.LENGTH_SHORT).show();
				ApplyHistoryRecordActivity.getEmptyText(activity)
						.setText("暂时没有申请记录");
				ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
				ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);

			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The refresh listener calls execute(new Void[0]), so the params array really is a Void[]
		// and the cast holds.
		return requestRefreshList((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result is always the Boolean returned by requestRefreshList.
		handleRefreshResult((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog and time checker start before the request; handleRefreshResult hides the
		// dialog and checks the timer.
		ApplyHistoryRecordActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
		ApplyHistoryRecordActivity.getTimeChecker(activity).start();
		TimeOutHandler.asyn = ApplyHistoryRecordActivity.getLoadTask(activity);
		TimeOutHandler.pDialogUtils = ApplyHistoryRecordActivity.getProgressDialogUtils(activity);
	}
}
