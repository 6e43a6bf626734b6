/*
 * Fetches the recommended-app URL on a background thread and loads it into the activity's WebView.
 * onPreExecute places this task and the dialog helper in TimeOutHandler's static fields and starts
 * the time checker. onPostExecute hides the dialog, calls check and clears those fields before it
 * acts on the result. A null reply shows the bundled offline page, and a reply whose ret code is
 * OK loads recommendurl.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.RecommendedApplicationActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_RecommendedApp;
import com.android.qqxd.loan.others.TimeOutHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoadPageTask extends AsyncTask<Void, Void, Boolean> {

    final RecommendedApplicationActivity activity;
    String returnString = null;
    String retCode = null;
    String retMessage = null;

    public LoadPageTask(RecommendedApplicationActivity a) {
        activity = a;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The task is read back from the activity, so the caller must store it there before
        // execute, as RecommendedHandler does.
        TimeOutHandler.asyn = RecommendedApplicationActivity.getLoadTask(activity);
        TimeOutHandler.pDialogUtils = RecommendedApplicationActivity.getDialogUtils(activity);
        RecommendedApplicationActivity.getTimeChecker(activity).start();
        RecommendedApplicationActivity.getDialogUtils(activity).pDialogShow(activity, null);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Network_RecommendedApp recommend_impl = new Network_RecommendedApp();
        returnString = recommend_impl.RecommendedApp("get_recommendurl");

        // Only a null reply counts as failure; an empty or malformed string goes on to the JSON
        // step.
        return returnString != null;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        RecommendedApplicationActivity.getDialogUtils(activity).pDialogHide();
        RecommendedApplicationActivity.getTimeChecker(activity).check();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        if (isSuccess) {
            JSONTokener jsonTokener = new JSONTokener(returnString);
            try {
                JSONObject jsonObject = new JSONObject(jsonTokener);
                // ret has the form code::message, so OK::done gives OK and done.
                String[] retParts = jsonObject.getString("ret").split("::");
                retCode = retParts[0];
                retMessage = retParts.length > 1 ? retParts[1] : "网络无法连接，请稍后再试";

                if (retCode.equals("OK")) {
                    Message msg = activity.handler.obtainMessage();
                    msg.what = 0;
                    activity.handler.sendMessage(msg);
                    RecommendedApplicationActivity.getErrorText(activity).setVisibility(View.INVISIBLE);
                    String url = jsonObject.getString("recommendurl");
                    if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                        // The URL-encoded token is added as a query parameter, so page?a=1 becomes
                        // page?a=1&token=X and page becomes page?token=X.
                        if(url.contains("?")){
                            try {
                                RecommendedApplicationActivity.getWebView(activity).loadUrl(url+"&token=" + URLEncoder.encode(Constants.TOKEN, "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }else{
                            try {
                                RecommendedApplicationActivity.getWebView(activity).loadUrl(url+"?token=" + URLEncoder.encode(Constants.TOKEN, "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        RecommendedApplicationActivity.getWebView(activity).loadUrl(url);
                    }
                    // The page-loaded flag is set only on an OK reply, with or without a token.
                    RecommendedApplicationActivity.setPageLoaded(activity, true);
                } else {
                    // A non-OK reply shows the server's message and leaves the web view unchanged.
                    activity.showShortToast(retMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure shows the same offline fallback as a null reply.
                RecommendedApplicationActivity.getWebView(activity).setVisibility(View.VISIBLE);
                RecommendedApplicationActivity.getErrorText(activity).setVisibility(View.GONE);
                RecommendedApplicationActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
                activity.showShortToast("网络无法连接，请稍后再试");
            }
        } else {
            // Same offline fallback as RecommendedHandler's codes 1 and 901.
            RecommendedApplicationActivity.getWebView(activity).setVisibility(View.VISIBLE);
            RecommendedApplicationActivity.getErrorText(activity).setVisibility(View.GONE);
            RecommendedApplicationActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
            activity.showShortToast("网络无法连接，请稍后再试");
        }

    }

}
