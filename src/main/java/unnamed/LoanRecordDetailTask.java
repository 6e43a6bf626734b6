/*
 * Fetches the loan record detail for the screen's id and state off the main thread, then renders
 * the returned summary as HTML in the screen's web view. onPreExecute stores this task and the
 * progress dialog in TimeOutHandler's static fields, starts the time checker and shows the dialog.
 * onPostExecute hides the dialog and clears those fields before anything else, then drops the
 * result if the checker's check fails.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.ApplyProgressDetailsActivity;
import com.android.qqxd.loan.network.Network_ApplyDetails;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanRecordDetailTask extends AsyncTask<Void, Void, String> {

    final ApplyProgressDetailsActivity activity;

    public LoanRecordDetailTask(ApplyProgressDetailsActivity applyProgressDetailsActivity) {
        super();
        this.activity = applyProgressDetailsActivity;
    }

    @Override
    protected String doInBackground(Void... arrayOfVoid) {
        // The state is sent in its string form, e.g. a state of 2 goes out as "2".
        return new Network_ApplyDetails().loanRecordDetail(ApplyProgressDetailsActivity.getId(this.activity),
                String.valueOf(ApplyProgressDetailsActivity.getState(this.activity)));
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        ApplyProgressDetailsActivity.getProgressDialogUtils(this.activity).pDialogHide();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        // When check() returns false the response is ignored entirely, and neither the web view
        // nor the screen is touched.
        if (!ApplyProgressDetailsActivity.getTimeChecker(activity).check()) {
            return;
        }
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // "ret" holds a status and a message joined by "::", e.g. "TOKEN_ERROR::text"
                // gives ret[0] "TOKEN_ERROR" and ret[1] the toast text. "OK" is matched
                // case-sensitively, but TOKEN_ERROR ignores case.
                String[] ret = jsonObject.optString("ret").split("::");
                if (ret.length < 2) {
                    ret = new String[] { ret[0], "" };
                }
                if ("OK".equals(ret[0])) {
                    ApplyProgressDetailsActivity.setSummary(activity, jsonObject.optString("summary"));
                    ApplyProgressDetailsActivity.setContract(activity, jsonObject.optString("contract"));
                    // The empty contractButton tag in the summary becomes a link that calls
                    // interface.contractDialog() from the page's JavaScript, so the contract can
                    // be opened from inside the rendered HTML.
                    String summarytxt = ApplyProgressDetailsActivity.getSummary(this.activity).replace("<contractButton></contractButton>", "<a href=\"javascript:interface.contractDialog()\">《云杉微额借贷协议》</a>");
                    ApplyProgressDetailsActivity.setSummary(activity, summarytxt);
                    ApplyProgressDetailsActivity.getWebView(this.activity).loadDataWithBaseURL(null, ApplyProgressDetailsActivity.getSummary(this.activity), "text/html", "UTF-8", null);
                } else if ("TOKEN_ERROR".equalsIgnoreCase(ret[0])) {
                    activity.showShortToast(ret[1]);
                    LocationUtils.tokenError(BaseActivity.context);
                } else {
                    activity.showShortToast(ret[1]);
                }
            } catch (JSONException e) {
                // A response that is not valid JSON shows the local no_web page and the "cannot
                // connect" toast, but unlike a null result it keeps the screen open.
                LogUtils.i("loanRecordDetailAsyncTask", "onPostExecute:" + e.getMessage());
                ApplyProgressDetailsActivity.getWebView(this.activity).setVisibility(View.VISIBLE);
                ApplyProgressDetailsActivity.getWebView(this.activity).loadUrl("file:///android_asset/no_web.html");
                this.activity.showShortToast("网络无法连接，请稍后再试");
            }
        } else {
            // A null result shows the same error page and toast, then also finishes the screen.
            ApplyProgressDetailsActivity.getWebView(this.activity).setVisibility(View.VISIBLE);
            ApplyProgressDetailsActivity.getWebView(this.activity).loadUrl("file:///android_asset/no_web.html");
            this.activity.showShortToast("网络无法连接，请稍后再试");
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // getLoadTask must already return this task, so the caller has to store it in the activity
        // before calling execute(), as the details handler does.
        TimeOutHandler.asyn = ApplyProgressDetailsActivity.getLoadTask(activity);
        TimeOutHandler.pDialogUtils = ApplyProgressDetailsActivity.getProgressDialogUtils(activity);
        ApplyProgressDetailsActivity.getTimeChecker(activity).start();
        ApplyProgressDetailsActivity.getProgressDialogUtils(this.activity).pDialogShow(this.activity, null);
    }
}
