/*
 * Requests a repayment order for a card number the user typed. On an OK reply it copies the order
 * fields into the activity and sends message 2 so the handler launches payment. onPreExecute
 * registers the task and progress dialog in TimeOutHandler and starts the time checker.
 * onPostExecute clears both, and it uses the reply only if the checker still passes.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.network.Network_CreateRepayOrder;
import com.android.qqxd.loan.others.TimeOutHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CreateRepayOrderTask extends AsyncTask<Void, Void, Boolean> {
	final Online_ReturnMoneySdkActivity activity;

	CreateRepayOrderTask(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}
	/**
	 * These fields carry the raw reply from the background thread to onPostExecute, along with the
	 * parsed parts of its ret value.
	 */
	String retValue = null;
	String resultCode = null;
	String resultMsg = null;

	String returnString = null;

	protected Boolean requestRepayOrder(Void... arg0) {
		// Sends the trimmed card-number field and the quick-pay token stored by the card lookup,
		// with an empty string as the fifth argument.
		returnString = new Network_CreateRepayOrder().createRepayOrder(Online_ReturnMoneySdkActivity.getId(activity),
				Online_ReturnMoneySdkActivity.getCardNoEdit(activity).getText().toString().trim(),
				Online_ReturnMoneySdkActivity.getCitizenNo(activity), Online_ReturnMoneySdkActivity.getCitizenName(activity), "",
				Online_ReturnMoneySdkActivity.getQuickPayToken(activity));
		// A null reply is the only failure signal. Any non-null string counts as success here and
		// is parsed later.
		if (returnString != null)
			return true;
		else {
			return false;
		}
	}

	protected void handleRepayOrderResult(Boolean result) {
		super.onPostExecute(result);
		Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		// If the check fails, the reply is ignored and a poor-network toast is shown, even when a
		// reply arrived.
		if (Online_ReturnMoneySdkActivity.getTimeChecker(activity).check()) {
			if (result){
				try {
					JSONObject json = new JSONObject(new JSONTokener(returnString));
					retValue = json.getString("ret");
					// ret holds a code and a message joined by two colons, so "OK::done" gives
					// resultCode "OK" and resultMsg "done".
					String[] retParts = retValue.split("::");
					resultCode = retParts[0];
					resultMsg = retParts.length > 1 ? retParts[1] : retValue;
					if (resultCode != null && resultCode.equals("OK")) {
						Online_ReturnMoneySdkActivity.setNoOrder(activity, json
								.optString("no_order"));
						Online_ReturnMoneySdkActivity.setDtOrder(activity, json
								.optString("dt_order"));
						Online_ReturnMoneySdkActivity.setNameGoods(activity, json
								.optString("name_goods"));
						Online_ReturnMoneySdkActivity.setExtraInfo(activity, json
								.optString("money_order"));
						Online_ReturnMoneySdkActivity.setRiskItem(activity, json.optString("risk_item"));
						Online_ReturnMoneySdkActivity.setUserId(activity, json.optString("user_id"));
						Online_ReturnMoneySdkActivity.setInfoOrder(activity, json.optString("info_order"));
						Online_ReturnMoneySdkActivity.setCardNo(activity, json.optString("card_no"));
						Online_ReturnMoneySdkActivity.setAcctName(activity, json.optString("acct_name"));
						activity.id_no_FromqqxdServer = json.optString("id_no");
						activity.no_agree_FromqqxdServer = json.optString("no_agree");
						// Sent only after every field above is set, because the handler then
						// serializes the activity's pay order.
						Online_ReturnMoneySdkActivity.getHandler(activity).sendEmptyMessage(2);
					} else {
						activity.showLongToast(resultMsg);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					activity.showShortToast("未请求到数据，请稍后重试！");
				}
			}else {
				activity.showShortToast("未请求到数据，请稍后重试！");
			}
		} else {
			activity.showShortToast("网络状况不佳，请稍后重试！");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return requestRepayOrder(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleRepayOrderResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// getQueryTask returns this task because the handler stores it before calling execute.
		TimeOutHandler.asyn = Online_ReturnMoneySdkActivity.getQueryTask(activity);
		TimeOutHandler.pDialogUtils = Online_ReturnMoneySdkActivity.getPDialogUtils(activity);
		Online_ReturnMoneySdkActivity.getTimeChecker(activity).start();
		Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogShow(activity,null);
	}
}
