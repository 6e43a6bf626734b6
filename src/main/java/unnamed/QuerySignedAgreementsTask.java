/*
 * Fetches the user's signed quick-pay agreements and shows them as a tappable card list.
 * onPreExecute serializes the activity's quick-pay order to JSON, and doInBackground sends it. On
 * ret_code 0000 with a non-empty agreement_list, onPostExecute turns each entry into a
 * QuickPayment, appends it to the shared list and binds a new adapter. Timeout registration and
 * the time-checker gate follow the other tasks.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.entity.QuickPayment;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.pay.network.PayNetwork_QuerySignedInfo;
import com.android.qqxd.loan.pay.utils.BaseHelper;
import com.android.qqxd.loan.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QuerySignedAgreementsTask extends AsyncTask<Void, Void, Boolean> {

		public QuerySignedAgreementsTask(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
			activity =online_ReturnMoneySdkActivity;
		}
		final Online_ReturnMoneySdkActivity activity;
		/**
		 * Raw reply handed from the background call to onPostExecute; null means the request
		 * failed.
		 */
		String returnString = null;

		String requestJson = null;

		protected Boolean requestSignedInfo(Void... arg0) {
			returnString = new PayNetwork_QuerySignedInfo().querySignedInfo(requestJson);
			if (returnString != null) {
				return true;
			}
			return false;
		}

		protected void handleSignedInfoResult(Boolean result) {
			super.onPostExecute(result);
			Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogHide();
			TimeOutHandler.asyn = null;
			TimeOutHandler.pDialogUtils = null;
			// Unlike the other tasks, a failed time check shows no message here.
			if (Online_ReturnMoneySdkActivity.getTimeChecker(activity).check()) {
				if (result){
					try {
						JSONObject json = new JSONObject(new JSONTokener(returnString));
						String resultValue = json.optString("ret_code");
						if (resultValue != null && resultValue.equals("0000")) {
							int i;
							// An empty agreement_list leaves the card list views untouched and
							// shows no message.
							if(json.getJSONArray("agreement_list").length()!=0){
								JSONArray ja = json.getJSONArray("agreement_list");
								for(i=0;i<ja.length();i++){
									// Gson maps each entry onto QuickPayment by field name.
									// Entries are appended and the list is not cleared here, so
									// the adapter and item clicks see every entry added so far.
									QuickPayment qp = new Gson().fromJson(ja.get(i)
											.toString(), QuickPayment.class);
									Online_ReturnMoneySdkActivity.getQuickPayments(activity).add(qp);
								}
								Online_ReturnMoneySdkActivity.getQuickPayList(activity).setVisibility(View.VISIBLE);
								Online_ReturnMoneySdkActivity.getQuickPayListText(activity).setVisibility(View.VISIBLE);
								QuickPaymentAdapter qpa = new QuickPaymentAdapter(activity,activity);
								Online_ReturnMoneySdkActivity.getQuickPayList(activity).setAdapter(qpa);
								activity.fixListViewHeight(Online_ReturnMoneySdkActivity.getQuickPayList(activity));
							}
						} else {
							activity.showShortToast(json.optString("ret_msg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						activity.showShortToast("未请求到数据，请稍后重试！");
					}
				} else {
					activity.showShortToast("未请求到数据，请稍后重试！");
				}
			}
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return requestSignedInfo(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			handleSignedInfoResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This registers whatever task the activity holds under getInitTask; the constructor
			// does not store this task there itself.
			TimeOutHandler.asyn = Online_ReturnMoneySdkActivity.getInitTask(activity);
			TimeOutHandler.pDialogUtils = Online_ReturnMoneySdkActivity.getPDialogUtils(activity);
			Online_ReturnMoneySdkActivity.getTimeChecker(activity).start();
			Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogShow(activity,null);
			requestJson = BaseHelper.toJSONString(Online_ReturnMoneySdkActivity.getQuickPayOrder(activity));
			LogUtils.i("Online_ReturnMoneySdkActivity", requestJson);
		}
	}
