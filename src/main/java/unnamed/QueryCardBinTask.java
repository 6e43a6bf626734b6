/*
 * Looks up a typed card number on the pay service. onPreExecute serializes the activity's
 * card-sign order into JSON, and doInBackground sends it. On ret_code 0000, onPostExecute stores
 * the reply's bank_name as the quick-pay token and sends message 0 so the handler creates the
 * repay order. It uses the same timeout registration and time-checker gate as the order tasks.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.pay.network.PayNetwork_QueryCradBinInfo;
import com.android.qqxd.loan.pay.utils.BaseHelper;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QueryCardBinTask extends AsyncTask<Void, Void, Boolean> {
	final Online_ReturnMoneySdkActivity activity;

	QueryCardBinTask(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}
	String returnString = null;

	/**
	 * This is built on the UI thread in onPreExecute and read in doInBackground. AsyncTask runs
	 * onPreExecute first, so the value is set before use.
	 */
	String requestJson = null;

	protected Boolean requestCardBinInfo(Void... arg0) {
		returnString = new PayNetwork_QueryCradBinInfo().queryCardBinInfo(requestJson);
		if (returnString != null) {
			return true;
		}
		return false;
	}

	protected void handleCardBinInfoResult(Boolean result) {
		super.onPostExecute(result);
		Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (Online_ReturnMoneySdkActivity.getTimeChecker(activity).check()) {
			if (result) {
				try {
					JSONObject json = new JSONObject(new JSONTokener(returnString));
					String resultValue = json.optString("ret_code");
					if (resultValue != null && resultValue.equals("0000")) {
						// The stored value is what CreateRepayOrderTask later sends as its last
						// request argument.
						Online_ReturnMoneySdkActivity.setQuickPayToken(activity, json.optString("bank_name"));
						Online_ReturnMoneySdkActivity.getHandler(activity).sendEmptyMessage(0);
					} else {
						// Any other code shows the service's ret_msg instead of continuing the
						// flow.
						activity.showLongToast(json.optString("ret_msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.showShortToast("未请求到数据，请稍后重试！");
				}
			} else {
				activity.showShortToast("未请求到数据，请稍后重试！");
			}
		} else {
			activity.showShortToast("网络状况不佳，请稍后重试！");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return requestCardBinInfo(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleCardBinInfoResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn = Online_ReturnMoneySdkActivity.getPayCallback(activity);
		TimeOutHandler.pDialogUtils = Online_ReturnMoneySdkActivity.getPDialogUtils(activity);
		Online_ReturnMoneySdkActivity.getTimeChecker(activity).start();
		Online_ReturnMoneySdkActivity.getPDialogUtils(activity).pDialogShow(activity,null);
		// Serialized at task start, so the request body reflects the card-sign order at the moment
		// the task begins.
		requestJson = BaseHelper.toJSONString(Online_ReturnMoneySdkActivity.getCardSignOrder(activity));
		LogUtils.i("Online_ReturnMoneySdkActivity--QueryCardBinAsync", requestJson);
	}
}
