/*
 * Fetches the address of the about-us page and loads it into AboutUsLoanActivity's WebView, with
 * the login token added when there is one. No reply shows the bundled offline page.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.AboutUsLoanActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_About;
import com.android.qqxd.loan.others.TimeOutHandler;

import java.net.URLEncoder;

import org.json.JSONObject;

public class AboutUsLoadTask extends AsyncTask<Void, Void, String> {
    final AboutUsLoanActivity activity;

    public AboutUsLoadTask(AboutUsLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        TimeOutHandler.asyn = AboutUsLoanActivity.getLoadTask(activity);
        TimeOutHandler.pDialogUtils = AboutUsLoanActivity.getPDialogUtils(activity);
        AboutUsLoanActivity.getTimeChecker(activity).start();
        AboutUsLoanActivity.getPDialogUtils(activity).pDialogShow(activity, null);
    }

    @Override
    protected String doInBackground(Void... voids) {
        return new Network_About().forAbout("get_about");
    }

    @Override
    protected void onPostExecute(String returnString) {
        super.onPostExecute(returnString);
        AboutUsLoanActivity.getPDialogUtils(activity).pDialogHide();
        AboutUsLoanActivity.getTimeChecker(activity).check();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        if (returnString == null) {
            activity.handler.sendEmptyMessage(1);
            return;
        }
        try {
            JSONObject object = new JSONObject(returnString);
            String[] ret = object.getString("ret").split("::");
            if ("OK".equals(ret[0])) {
                activity.handler.sendEmptyMessage(0);
                AboutUsLoanActivity.getErrorText(activity).setVisibility(View.INVISIBLE);
                String url = object.optString("url");
                if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                    url += (url.contains("?") ? "&" : "?") + "token=" + URLEncoder.encode(Constants.TOKEN, "utf-8");
                }
                AboutUsLoanActivity.getWebView(activity).loadUrl(url);
                AboutUsLoanActivity.setLoaded(activity, true);
            } else if ("TOKEN_ERROR".equals(ret[0])) {
                activity.showShortToast("登录超时,请重新登录");
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
                activity.showShortToast(ret[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(1);
        }
    }
}
