/*
 * Fetches the Q&A page URL from the server and loads it into the activity's WebView. It adds the
 * login token when one exists. If there is no reply or the reply does not parse, it shows the
 * bundled offline page instead. Before the request it registers itself and the dialog with
 * TimeOutHandler and starts the timer. Afterwards it undoes that before it looks at the result.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.GetLoanqaActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_Get_loanQa;
import com.android.qqxd.loan.others.TimeOutHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoanqaLoadTask extends AsyncTask<Void, Void, Boolean> {

    final GetLoanqaActivity loanqaActivity;
    /**
     * Raw server reply, written in doInBackground and read in onPostExecute; null marks failure.
     */
    String returnString = null;
    String retCode = null;
    String retMessage = null;

    public LoanqaLoadTask(GetLoanqaActivity activity) {
        this.loanqaActivity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        Network_Get_loanQa networkGetLoanQa = new Network_Get_loanQa();
        returnString = networkGetLoanQa.getGetloanQa("get_loanqa");
        // Only a null reply counts as failure, and anything non-null is parsed in onPostExecute.
        if (returnString == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        // Cleanup runs before the result is examined, so every outcome hides the dialog and clears
        // the TimeOutHandler statics.
        GetLoanqaActivity.getPDialogUtils(loanqaActivity).pDialogHide();
        GetLoanqaActivity.getTimeChecker(loanqaActivity).check();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;

        if (isSuccess) {

            JSONTokener returnTokener = new JSONTokener(returnString);
            JSONObject object;

            try {
                object = new JSONObject(returnTokener);

                // ret has the form CODE::message, so "OK::x" gives the code OK and the message x.
                String[] retParts = object.getString("ret").split("::");
                retCode = retParts[0];
                retMessage = retParts.length > 1 ? retParts[1] : "网络无法连接，请稍后再试";
                if (retCode.equals("OK")) {
                    // Message 0 shows the dialog again while the WebView loads; LoanqaChromeClient
                    // sends 2 to hide it at 100 percent.
                    Message skipbueMsg = loanqaActivity.handler.obtainMessage();
                    skipbueMsg.what = 0;
                    loanqaActivity.handler.sendMessage(skipbueMsg);
                    GetLoanqaActivity.getNoDataView(loanqaActivity).setVisibility(View.INVISIBLE);
                    // optString returns an empty string if url is missing, so contains() below
                    // never sees null.
                    String url = object.optString("url");
                    if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                        // The token is URL-encoded and added as a query parameter. For example,
                        // a.html?id=1 becomes a.html?id=1&token=..., and a.html becomes
                        // a.html?token=....
                        if (url.contains("?")) {
                            try {
                                GetLoanqaActivity.getWebView(loanqaActivity).loadUrl(url + "&" + "token=" + URLEncoder.encode(Constants.TOKEN, "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                GetLoanqaActivity.getWebView(loanqaActivity).loadUrl(url + "?" + "token=" + URLEncoder.encode(Constants.TOKEN, "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // Without a token, the URL is loaded exactly as the server sent it.
                        GetLoanqaActivity.getWebView(loanqaActivity).loadUrl(url);
                    }

                    // Set only on the OK path, after the load has been started.
                    GetLoanqaActivity.setSkipLoad(loanqaActivity, true);

                } else if (retCode.equals("TOKEN_ERROR")) {
                    // Server-reported token expiry sends the user to LoginActivity without
                    // finishing this activity.
                    loanqaActivity.showShortToast("登录超时,请重新登录");
                    loanqaActivity.startActivity(new Intent(loanqaActivity, LoginActivity.class));

                } else {
                    loanqaActivity.showShortToast(retMessage);
                }
            } catch (JSONException e1) {
                // A reply that does not parse is handled like a network failure: the offline page
                // and the same toast.
                e1.printStackTrace();
                GetLoanqaActivity.getWebView(loanqaActivity).setVisibility(View.VISIBLE);
                GetLoanqaActivity.getNoDataView(loanqaActivity).setVisibility(View.GONE);
                GetLoanqaActivity.getWebView(loanqaActivity).loadUrl("file:///android_asset/no_web.html");
                loanqaActivity.showShortToast("网络无法连接，请稍后再试");
            }

        } else {
            GetLoanqaActivity.getWebView(loanqaActivity).setVisibility(View.VISIBLE);
            GetLoanqaActivity.getNoDataView(loanqaActivity).setVisibility(View.GONE);
            GetLoanqaActivity.getWebView(loanqaActivity).loadUrl("file:///android_asset/no_web.html");
            loanqaActivity.showShortToast("网络无法连接，请稍后再试");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The task is read from the activity rather than taken from this, so the caller must store
        // this instance first, as LoanqaHandler does.
        TimeOutHandler.asyn = GetLoanqaActivity.getLoadTask(loanqaActivity);
        TimeOutHandler.pDialogUtils = GetLoanqaActivity.getPDialogUtils(loanqaActivity);
        GetLoanqaActivity.getTimeChecker(loanqaActivity).start();
        GetLoanqaActivity.getPDialogUtils(loanqaActivity).pDialogShow(loanqaActivity, null);
    }

}
