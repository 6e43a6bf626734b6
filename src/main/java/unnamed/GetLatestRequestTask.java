/*
 * Fetches the account's latest loan request and renders it into Message_ListActivity's detail
 * views. The reply is a JSON object whose "ret" string has the form "CODE::message". On OK, the
 * "latest_request_data" object is parsed with Gson into the activity's mLatestRequest_DataEntity,
 * which is also published to the static AccountActivity.latestRequest_Data that
 * CancelLoanRequestTask reads when cancelling. Like the other tasks, it registers itself in
 * TimeOutHandler's static fields before running, clears them when done, and discards its result if
 * the activity's timeChecker check fails.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.entity.LatestRequest_DataEntity;
import com.android.qqxd.loan.network.NetWork_GetLatestRequest;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetLatestRequestTask extends AsyncTask<Void, Void, String> {
	final Message_ListActivity activity;
	
	GetLatestRequestTask(Message_ListActivity activity) {
		this.activity=activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		NetWork_GetLatestRequest mNetWork = new NetWork_GetLatestRequest();
		// Returns the raw response body; its format is only interpreted in onPostExecute on the UI
		// thread.
		String result = mNetWork.getLatestRequest();
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.pDialogUtils.pDialogHide();
		// The dialog and refresh header are closed before the timeChecker test, so they end even
		// when the reply is thrown away.
		activity.mPullToRefreshView.onHeaderRefreshComplete();
		//超时关闭所有AsyncTask弹窗
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		


		// check() pairs with the start() call in onPreExecute; when it returns false the reply is
		// ignored and every view keeps its previous content.
		if(!activity.timeChecker.check()){
			return ;
		}
		JSONTokener jsonTokener = new JSONTokener(result);
		String[] str;
		try {
			// The body must be a JSON object; anything else raises JSONException, which is
			// caught below and leaves the views as they were.
			JSONObject jsonObject = new JSONObject(jsonTokener);
			String statusString = jsonObject.getString("ret");
			str = statusString.split("::");
			if (str.length < 2) {
				str = new String[] { str[0], "" };
			}

			if (str != null && str.length > 0) {
				if ("OK".equalsIgnoreCase(str[0])) {
					// Data counts as present only when the string is longer than two characters
					// and is not "{}"; for example, "{}" (length 2) or "" takes the else branch
					// and shows the empty hint.
					if (jsonObject.getString("latest_request_data") != null
							&&jsonObject.optString("latest_request_data").length()>2
							&&!jsonObject.optString("latest_request_data").equals("{}")) {
						activity.mLatestRequest_DataEntity = new Gson().fromJson(
								 jsonObject.optString("latest_request_data"),						
								LatestRequest_DataEntity.class);
						// This shared static copy is what CancelLoanRequestTask reads the request
						// id from.
						AccountActivity.latestRequest_Data=activity.mLatestRequest_DataEntity;
						activity.textView_hint.setVisibility(View.GONE);
						activity.mPullToRefreshView.setVisibility(View.VISIBLE);
						LogUtils.e("GetLatestRequestAsyncTask", "result="+result);
						LogUtils.e("GetLatestRequestAsyncTask", "mLatestRequest_DataEntity.toString()="+activity.mLatestRequest_DataEntity.toString());
						activity.textview_money.setText(activity.mLatestRequest_DataEntity.getLoan_amount());
						activity.textview_times_num.setText(activity.mLatestRequest_DataEntity.getLoan_day());
						activity.textview_apply_time.setText("申请于"+activity.mLatestRequest_DataEntity.getDate());
						
						activity.textview_status_text.setText(activity.mLatestRequest_DataEntity.getStatus_text());
						
						
						//按申请流程状态设置订单详情界面左上角图标
						
						if (activity.mLatestRequest_DataEntity.getProcess_current()!=null
								&&activity.mLatestRequest_DataEntity.getProcess_current().equals("1")) {
							// Values "1" through "5" each pick a step icon; any other value,
							// including null, keeps the icon set by an earlier refresh.
							activity.imageview_process_steps.setImageResource(R.drawable.status_one);
						}
						else if (activity.mLatestRequest_DataEntity.getProcess_current()!=null
								&&activity.mLatestRequest_DataEntity.getProcess_current().equals("2")) {
							activity.imageview_process_steps.setImageResource(R.drawable.status_two);
						}
						
						else if (activity.mLatestRequest_DataEntity.getProcess_current()!=null
								&&activity.mLatestRequest_DataEntity.getProcess_current().equals("3")) {
							activity.imageview_process_steps.setImageResource(R.drawable.status_three);
						}else if (activity.mLatestRequest_DataEntity.getProcess_current()!=null
								&&activity.mLatestRequest_DataEntity.getProcess_current().equals("4")) {
							activity.imageview_process_steps.setImageResource(R.drawable.status_four);
						}else if (activity.mLatestRequest_DataEntity.getProcess_current()!=null
								&&activity.mLatestRequest_DataEntity.getProcess_current().equals("5")) {
							activity.imageview_process_steps.setImageResource(R.drawable.status_five);
						}
						//刷新加急按钮显示信息
						if (activity.mLatestRequest_DataEntity.getIs_urgent_service()!=null
								&&activity.mLatestRequest_DataEntity.getIs_urgent_service().equals("0")) {
							// is_urgent_service "0" hides the urgent memo and "1" shows it; any
							// other value leaves its visibility unchanged.
							activity.textview_urgent_memo.setVisibility(View.GONE);
						}else if (activity.mLatestRequest_DataEntity.getIs_urgent_service()!=null
								&&activity.mLatestRequest_DataEntity.getIs_urgent_service().equals("1")) {
							activity.textview_urgent_memo.setVisibility(View.VISIBLE);
						}
						if (activity.mLatestRequest_DataEntity.getShow_urgent_btn()!=null
								&&activity.mLatestRequest_DataEntity.getShow_urgent_btn().equals("0")) {
							// show_urgent_btn and show_cancel_btn follow the same 0/1 rule, but
							// "0" makes the button INVISIBLE, so it keeps its layout space, unlike
							// the memo, which becomes GONE.
							activity.button_urgent.setVisibility(View.INVISIBLE);
						}else if (activity.mLatestRequest_DataEntity.getShow_urgent_btn()!=null
								&&activity.mLatestRequest_DataEntity.getShow_urgent_btn().equals("1")) {
							activity.button_urgent.setVisibility(View.VISIBLE);
						}
						if (activity.mLatestRequest_DataEntity.getShow_cancel_btn()!=null
								&&activity.mLatestRequest_DataEntity.getShow_cancel_btn().equals("0")) {
							activity.button_cancel_apply.setVisibility(View.INVISIBLE);
						}else if (activity.mLatestRequest_DataEntity.getShow_cancel_btn()!=null
								&&activity.mLatestRequest_DataEntity.getShow_cancel_btn().equals("1")) {
							activity.button_cancel_apply.setVisibility(View.VISIBLE);
						}
						
						//修改状态Item背景
						if (activity.mLatestRequest_DataEntity.getStatus()!=null
								&&activity.mLatestRequest_DataEntity.getStatus().equals("-1")) {
							// Statuses "-1", "-2" and "-3" share the fail colour and fail
							// background; "1", "2" and "3" share the success ones; any other
							// status keeps the styling from the previous render.
							activity.textview_status_text.setTextColor(Color.parseColor("#FA7D55"));
							activity.relativeLayout_message_applying_list.setBackgroundResource(R.drawable.state_fail_shape);
							
						}else if (activity.mLatestRequest_DataEntity.getStatus()!=null
								&&activity.mLatestRequest_DataEntity.getStatus().equals("-2")) {
							activity.textview_status_text.setTextColor(Color.parseColor("#FA7D55"));
							activity.relativeLayout_message_applying_list.setBackgroundResource(R.drawable.state_fail_shape);
							
						}else if (activity.mLatestRequest_DataEntity.getStatus()!=null
								&&activity.mLatestRequest_DataEntity.getStatus().equals("-3")) {
							activity.textview_status_text.setTextColor(Color.parseColor("#FA7D55"));
							activity.relativeLayout_message_applying_list.setBackgroundResource(R.drawable.state_fail_shape);
							
						}
						else if (activity.mLatestRequest_DataEntity.getStatus()!=null
								&&activity.mLatestRequest_DataEntity.getStatus().equals("1")) {
							activity.textview_status_text.setTextColor(Color.parseColor("#97c389"));
							activity.relativeLayout_message_applying_list.setBackgroundResource(R.drawable.state_success_shape);
							
						}else if (activity.mLatestRequest_DataEntity.getStatus()!=null
								&&activity.mLatestRequest_DataEntity.getStatus().equals("2")) {
							
							activity.textview_status_text.setTextColor(Color.parseColor("#97c389"));
							activity.relativeLayout_message_applying_list.setBackgroundResource(R.drawable.state_success_shape);
							
						}else if (activity.mLatestRequest_DataEntity.getStatus()!=null
								&&activity.mLatestRequest_DataEntity.getStatus().equals("3")) {
							activity.textview_status_text.setTextColor(Color.parseColor("#97c389"));
							activity.relativeLayout_message_applying_list.setBackgroundResource(R.drawable.state_success_shape);
							
						}
						// The success toast appears only when the activity has set
						// IS_SHOW_TOAST_REFRESH_COMPLETE to 1. Any OK reply resets the flag to 0
						// below, so a later refresh stays silent unless the flag is set again.
						if(activity.IS_SHOW_TOAST_REFRESH_COMPLETE==1){
							Toast.makeText(activity, "刷新成功", Toast.LENGTH_SHORT).show();
						}
					
					}else{
						// An OK reply without request data hides the pull-to-refresh view and
						// shows the hint text in its place.
						activity.mPullToRefreshView.setVisibility(View.GONE);
						activity.textView_hint.setVisibility(View.VISIBLE);
						activity.textView_hint.setText("暂时没有该款项信息");
						activity.textView_hint.setVisibility(View.VISIBLE);
					}
					activity.IS_SHOW_TOAST_REFRESH_COMPLETE=0;
				} else if("TOKEN_ERROR".equalsIgnoreCase(str[0])){
					// A token error shows the server message and hands control to
					// LocationUtils.tokenError.
					activity.showShortToast(str[1]);
					LocationUtils.tokenError(BaseActivity.context);
				}else {
					// Any other code shows the server message and the same empty hint as an OK
					// reply without data.
					activity.showShortToast(str[1]);
					activity.textView_hint.setVisibility(View.VISIBLE);
					activity.textView_hint.setText("暂时没有该款项信息");
					activity.textView_hint.setVisibility(View.VISIBLE);
					activity.mPullToRefreshView.setVisibility(View.GONE);
				}

			}

		} catch (JsonSyntaxException e) {
			// Gson throws JsonSyntaxException when latest_request_data does not fit
			// LatestRequest_DataEntity. That happens before any view is touched, so, as with
			// JSONException, the exception is only printed and the screen keeps its earlier
			// content.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} 		

		

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		//超时关闭所有AsyncTask弹窗
		TimeOutHandler.asyn = activity.getLatestRequestAsyncTask;
		TimeOutHandler.pDialogUtils = activity.pDialogUtils;
		activity.timeChecker.start();
		// The progress dialog is attached to the activity returned by getParent().
		activity.pDialogUtils.pDialogShow(activity.getParent(), null);
	}

}
