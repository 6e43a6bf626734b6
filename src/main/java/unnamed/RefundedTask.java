/*
 * Reloads the repaid list into the static Message_ListActivity.form_List. doInBackground only
 * fetches the raw response and reports whether one arrived. onPostExecute closes the refresh state
 * and dialog, drops the result if the timeChecker check fails, then clears form_List and refills
 * it from "repaid_data" on an OK reply. A parsed reply, an unparsable reply and a missing response
 * all end by sending message 1 to msgListHandler.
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

public class RefundedTask extends AsyncTask<Void, Void, Boolean> {
	final Message_ListActivity activity;
	String returnString = null;
	String retCode = null;
	String retMessage=null;

	RefundedTask(Message_ListActivity activity) {
		this.activity=activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		
		Network_RefreshAccountList mNetWork = new Network_RefreshAccountList();//已还款
		returnString = mNetWork.getRefreshAccountList("refresh_repaid_list");
		
		// A null response maps to false, which onPostExecute reports as an unstable network.
		if (returnString != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);	
		if(!activity.isInit){//手动刷新
			activity.listView_MoneyMessages_list.onRefreshComplete();
		}
		activity.pDialogUtils.pDialogHide();
		// 超时关闭所有AsyncTask弹窗
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if(!activity.timeChecker.check()){
			return ;
		}
		// The list is cleared before the reply is examined, so a missing, unparsable or non-OK
		// reply leaves it empty.
		Message_ListActivity.form_List.clear();
		if (result) {
			JSONTokener jsonTokener = new JSONTokener(returnString);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(jsonTokener);
				// "ret" has the form "CODE::message"; for example, "OK::done" sets retCode to "OK"
				// and retMessage to "done".
				String[] retParts = jsonObject.getString("ret").split("::", 2);
				retCode = retParts[0];
				retMessage = retParts.length > 1 ? retParts[1] : jsonObject.getString("ret");
				if (retCode.equals("OK")) {								
				    jsonObject.getString("summary_data");	
				    // Each array element is converted back to a string, parsed with Gson and
				    // appended. The success toast appears only for a non-empty array, so an empty
				    // repaid list refreshes silently.
				    if (jsonObject.getJSONArray("repaid_data").length() != 0) {
						JSONArray waitArray = jsonObject.getJSONArray("repaid_data");
						for (int i = 0; i < waitArray.length(); i++) {									
							Form_DataEntity form_DataEntity = new Gson().fromJson(
									waitArray.get(i).toString(), Form_DataEntity.class);
							Message_ListActivity.form_List.add(form_DataEntity);
							activity.listAdapter.notifyDataSetChanged();
							
						}

						Toast.makeText(activity, "刷新成功",
								Toast.LENGTH_SHORT).show();
					}
				} else if (retCode.equals("CITIZEN_VERIFY_ERROR")) {	
					
					Toast.makeText(activity, "您尚未完成身份认证",
							Toast.LENGTH_SHORT).show();
				}
				
				else if(retCode.equals("TOKEN_ERROR")){
					Toast.makeText(activity, retMessage, Toast.LENGTH_SHORT).show();
					LocationUtils.tokenError(BaseActivity.context);
				}
				else {					
					Toast.makeText(activity, retMessage, Toast.LENGTH_SHORT).show();
				}
				Message_ListActivity.msgListHandler.sendEmptyMessage(1);
				
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				Message_ListActivity.msgListHandler.sendEmptyMessage(1);
			}
		} else {			
			Message_ListActivity.msgListHandler.sendEmptyMessage(1);
			Toast.makeText(activity, "网络信号不稳定，请重试", Toast.LENGTH_SHORT).show();
		} 
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Starts the time window that check() tests in onPostExecute.
		activity.timeChecker.start();
		activity.pDialogUtils.pDialogShow(activity.getParent(), null);		
		// 超时关闭所有AsyncTask弹窗
		TimeOutHandler.asyn = activity.refundedAsync;
		TimeOutHandler.pDialogUtils = null;
	}

}
