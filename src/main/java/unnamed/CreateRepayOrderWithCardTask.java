/*
 * Creates a repayment order for a saved quick-pay card chosen from the list, using the values the
 * item click stored. On an OK reply it fills the activity's order fields and sends message 2 to
 * start payment. It shares the timeout registration, progress dialog and time-checker gate of the
 * typed-card task. It differs only in its request arguments and in registering through
 * getCardTask.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.network.Network_CreateRepayOrder;
import com.android.qqxd.loan.others.TimeOutHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CreateRepayOrderWithCardTask extends AsyncTask<Void, Void, Boolean> {
	final Online_ReturnMoneySdkActivity activity;

	CreateRepayOrderWithCardTask(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}

	/**
	 * These fields hold the reply and its parsed ret parts between the background call and
	 * onPostExecute.
	 */
	String retValue = null;
	String resultCode = null;
	String resultMsg = null;

	String returnString = null;

	protected Boolean requestRepayOrderWithCard(Void... arg0) {
		// The arguments come from the tapped card, as set by QuickPaymentItemClickListener:
		// getBankCode holds its card number, getContractNo its agreement number and getReturnUrl
		// its bank name.
		returnString = new Network_CreateRepayOrder().createRepayOrder(Online_ReturnMoneySdkActivity.getId(activity), Online_ReturnMoneySdkActivity.getBankCode(activity),
				Online_ReturnMoneySdkActivity.getCitizenNo(activity), Online_ReturnMoneySdkActivity.getCitizenName(activity), 
				Online_ReturnMoneySdkActivity.getContractNo(activity), Online_ReturnMoneySdkActivity.getReturnUrl(activity));
		if (returnString!= null)
			return true;
		else {
			return false;
		}
	}

	protected void handleRepayOrderWithCardResult(Boolean result) {
		super.onPostExecute(result);
		// The dialog is hidden and the static timeout fields are cleared first, so they are reset
		// on every path, including the failure toasts.
		Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (Online_ReturnMoneySdkActivity.getTimeChecker(activity).check()) {
			if (result){
				try {
					JSONObject json = new JSONObject(new JSONTokener(returnString));
					retValue = json.getString("ret");
					// For a ret of "FAIL::reason", resultCode is "FAIL" and the long toast shows
					// "reason".
					String[] retParts = retValue.split("::");
					resultCode = retParts[0];
					resultMsg = retParts.length > 1 ? retParts[1] : "未请求到数据，请稍后重试！";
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
						// Sent only after every order field above is set, because the handler then
						// serializes the activity's pay order.
						Online_ReturnMoneySdkActivity.getHandler(activity).sendEmptyMessage(2);
					} else {
						activity.showLongToast(resultMsg);
					}
					
				} catch (JSONException e) {
					// Malformed JSON or a missing ret key ends here with a retry toast.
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
		return requestRepayOrderWithCard(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleRepayOrderWithCardResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// getCardTask returns this task because the item click stores it before execute.
		TimeOutHandler.asyn = Online_ReturnMoneySdkActivity.getCardTask(activity);
		TimeOutHandler.pDialogUtils = Online_ReturnMoneySdkActivity.getPDialogUtils(activity);
		Online_ReturnMoneySdkActivity.getTimeChecker(activity).start();
		Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogShow(activity,null);
	}
}
