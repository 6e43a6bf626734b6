/*
 * Fetches one loan record's detail off the main thread and renders it into the activity's web
 * view. onPreExecute registers this task and the progress dialog in TimeOutHandler's static
 * fields, starts the activity's time checker and shows the dialog. doInBackground calls
 * loanRecordDetail with the activity's id and state. onPostExecute hides the dialog and clears
 * those static fields, then parses the JSON reply only when the time checker's check() passes. The
 * reply's "ret" field is split on "::" into a code and a message, so "OK::x" gives the code "OK".
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.ApplyDetailsActivity;
import com.android.qqxd.loan.network.Network_ApplyDetails;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDetailsLoadTask extends AsyncTask<Void, Void, String> {
	final ApplyDetailsActivity activity;

	public ApplyDetailsLoadTask(ApplyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		Network_ApplyDetails asyn = new Network_ApplyDetails();
		String returnString = asyn.loanRecordDetail(ApplyDetailsActivity.getId(activity),
				ApplyDetailsActivity.getState(activity) + "");
		return returnString;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		ApplyDetailsActivity.getProgressDialogUtils().pDialogHide();
		// Cleared before the check, so TimeOutHandler no longer points at this task or its dialog
		// on any branch below.
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (ApplyDetailsActivity.getTimeChecker(activity).check()) {
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String ret = jsonObject.optString("ret");
					String[] prodictArray = ret.split("::");
					if ("OK".equals(prodictArray[0])) {
						// On OK the showbtn value and the summary and contract HTML are stored on
						// the activity; optInt and optString return defaults for missing keys
						// instead of throwing.
						ApplyDetailsActivity.setRepayStage(activity, jsonObject.optInt("showbtn"));
						ApplyDetailsActivity.setDetailUrl(activity, jsonObject.optString("summary"));
						ApplyDetailsActivity.setContractHtml(activity, jsonObject
								.optString("contract"));
						// 重写contractButton标签内容
						String url = ApplyDetailsActivity.getDetailUrl(activity)
								.replace(
										"<contractButton></contractButton>",
										"<a href=\"javascript:interface.contractDialog()\">《示例金融微额借贷协议》</a>");
						// The summary's empty contractButton tag has just been replaced by a link
						// that calls interface.contractDialog() from the page; the edited HTML is
						// stored back before it is loaded.
						ApplyDetailsActivity.setDetailUrl(activity, url);
						// With a null base URL the stored string itself is rendered as UTF-8
						// text/html.
						ApplyDetailsActivity.getWebView(activity).loadDataWithBaseURL(null,
								ApplyDetailsActivity.getDetailUrl(activity), "text/html", "UTF-8",
								null);

						ApplyDetailsActivity.getConfirmPanel(activity).setVisibility(View.VISIBLE);

					} else if ("TOKEN_ERROR"
							.equalsIgnoreCase(prodictArray[0])) {
						// TOKEN_ERROR is matched case-insensitively; the message half of "ret" is
						// shown before tokenError is called with the BaseActivity static context.
						activity.showShortToast(prodictArray.length > 1 ? prodictArray[1] : ret);
						LocationUtils.tokenError(BaseActivity.context);
					} else {
						activity.showShortToast(prodictArray.length > 1 ? prodictArray[1] : ret);
					}
				} catch (JSONException e) {
					// An unparseable reply shows the bundled no_web.html page and hides both
					// panels, but unlike a null reply it leaves the activity open.
					LogUtils.i("loanRecordDetailAsyncTask", "onPostExecute:"
							+ e.getMessage());
					ApplyDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
					ApplyDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
					ApplyDetailsActivity.getRepayPanel(activity).setVisibility(View.GONE);
					ApplyDetailsActivity.getConfirmPanel(activity).setVisibility(View.GONE);
					activity.showShortToast("网络无法连接，请稍后再试");
				}
			} else {
				ApplyDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
				ApplyDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
				ApplyDetailsActivity.getRepayPanel(activity).setVisibility(View.GONE);
				ApplyDetailsActivity.getConfirmPanel(activity).setVisibility(View.GONE);
				activity.showShortToast("网络无法连接，请稍后再试");
				// A null reply means no response arrived, so after the error page and toast the
				// activity is closed.
				activity.finish();
			}

		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn = ApplyDetailsActivity.getLoadTask(activity);
		TimeOutHandler.pDialogUtils = ApplyDetailsActivity.getProgressDialogUtils();
		// The time checker must be started here because onPostExecute gates all result handling on
		// its check().
		ApplyDetailsActivity.getTimeChecker(activity).start();
		ApplyDetailsActivity.getProgressDialogUtils().pDialogShow(activity, null);
	}
}
