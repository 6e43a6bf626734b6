/*
 * Checks the token with the server (help api) and loads the help page it names into HelpActivity's
 * WebView, with the token added. No reply shows the bundled offline page; TOKEN_ERROR goes to the
 * login screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.HelpActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_ForHelp;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.LocationUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class TokenCheckTask extends AsyncTask<Void, Void, String> {
    final HelpActivity activity;

    public TokenCheckTask(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        TimeOutHandler.asyn = HelpActivity.getLoadTask(activity);
        TimeOutHandler.pDialogUtils = HelpActivity.getPDialogUtils(activity);
        HelpActivity.getTimeChecker(activity).start();
        HelpActivity.getPDialogUtils(activity).pDialogShow(activity, null);
    }

    @Override
    protected String doInBackground(Void... voids) {
        return new Network_ForHelp().forHelp("get_help");
    }

    @Override
    protected void onPostExecute(String returnString) {
        super.onPostExecute(returnString);
        HelpActivity.getPDialogUtils(activity).pDialogHide();
        HelpActivity.getTimeChecker(activity).check();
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
                String url = object.optString("url");
                url += (url.contains("?") ? "&" : "?") + "token=" + URLEncoder.encode(Constants.TOKEN, "utf-8");
                HelpActivity.getWebView(activity).loadUrl(url);
                HelpActivity.setDataLoaded(activity, true);
            } else if ("TOKEN_ERROR".equals(ret[0])) {
                activity.showShortToast(ret[1]);
                LocationUtils.tokenError(activity);
            } else {
                activity.showShortToast(ret[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(1);
        }
    }
}
