/*
 * Fetches a loan record's detail off the main thread and renders it into the payment details web
 * view. onPreExecute registers this task and the dialog with TimeOutHandler, starts the time
 * checker and shows the dialog. onPostExecute undoes that registration and applies the reply only
 * when the time checker's check() passes. The reply's "ret" is split on "::" into a code and a
 * message. No panels or showbtn value are handled here.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.ApplyPaymentDetailsActivity;
import com.android.qqxd.loan.network.Network_ApplyDetails;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPaymentDetailsLoadTask extends AsyncTask<Void, Void, String> {
	final ApplyPaymentDetailsActivity activity;

	/**
	 * Holds the reply from doInBackground, which also returns it.
	 */
	String returnString = null;

	public ApplyPaymentDetailsLoadTask(ApplyPaymentDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		Network_ApplyDetails asyn = new Network_ApplyDetails();
		
		// The record id is used when present; otherwise the payment id is sent, with the same
		// state in either case.
		if (ApplyPaymentDetailsActivity.getId(activity) != null) {
			returnString = asyn.loanRecordDetail(ApplyPaymentDetailsActivity.getId(activity), ApplyPaymentDetailsActivity.getState(activity) + "");
		} else {
			returnString = asyn.loanRecordDetail(ApplyPaymentDetailsActivity.getPaymentId(activity), ApplyPaymentDetailsActivity.getState(activity) + "");
		}
		return returnString;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		ApplyPaymentDetailsActivity.getProgressDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (ApplyPaymentDetailsActivity.getTimeChecker(activity).check()) {
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String ret = jsonObject.optString("ret");
					String[] prodictArray = ret.split("::");
					// On OK the summary and contract HTML are stored, the contractButton tag in
					// the summary is turned into a link calling interface.contractDialog(), and
					// the result is rendered.
					if ("OK".equals(prodictArray[0])) {
						ApplyPaymentDetailsActivity.setDetailUrl(activity, jsonObject.optString("summary"));
						ApplyPaymentDetailsActivity.setContractHtml(activity, jsonObject.optString("contract"));
						// 重写contractButton标签内容
						String url = ApplyPaymentDetailsActivity.getDetailUrl(activity).replace(
								"<contractButton></contractButton>",
								"<a href=\"javascript:interface.contractDialog()\">《示例金融微额借贷协议》</a>");
						ApplyPaymentDetailsActivity.setDetailUrl(activity, url);
						ApplyPaymentDetailsActivity.getWebView(activity).loadDataWithBaseURL(null,
								ApplyPaymentDetailsActivity.getDetailUrl(activity), "text/html", "UTF-8",
								null);
					} else if ("TOKEN_ERROR".equalsIgnoreCase(prodictArray[0])) {
						// The message half of "ret" is shown before tokenError runs.
						if (prodictArray.length > 1) {
							activity.showShortToast(prodictArray[1]);
						}
						LocationUtils.tokenError(BaseActivity.context);
					} else {
						if (prodictArray.length > 1) {
							activity.showShortToast(prodictArray[1]);
						}
					}
				} catch (JSONException e) {
					// Bad JSON shows the bundled error page and a toast but keeps the activity
					// open.
					LogUtils.i("loanRecordDetailAsyncTask", "onPostExecute:"
							+ e.getMessage());
					ApplyPaymentDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
					ApplyPaymentDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
					activity.showShortToast("网络无法连接，请稍后再试");
				}
			} else {
				ApplyPaymentDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
				ApplyPaymentDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
				activity.showShortToast("网络无法连接，请稍后再试");
				// A null reply closes the activity after the error page and toast.
				activity.finish();
			}

		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Registered before the timer and dialog start, and cleared again in onPostExecute.
		TimeOutHandler.asyn = ApplyPaymentDetailsActivity.getLoadTask(activity);
		TimeOutHandler.pDialogUtils = ApplyPaymentDetailsActivity.getProgressDialogUtils(activity);
		ApplyPaymentDetailsActivity.getTimeChecker(activity).start();
		ApplyPaymentDetailsActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}
}
