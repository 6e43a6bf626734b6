/*
 * Asks the server for the repayment Q&A page address in the background and loads that address in
 * the activity's WebView. onPreExecute registers the task and dialog in TimeOutHandler's statics
 * and starts the time checker; handleResult hides the dialog and clears the statics before
 * parsing. A missing reply or a parse failure loads the bundled no_web.html page instead.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.GetRepayqaActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_Get_RepayQa;
import com.android.qqxd.loan.others.TimeOutHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RepayQaTask extends AsyncTask {
	
	final GetRepayqaActivity activity;
	public RepayQaTask(GetRepayqaActivity activity){
		this.activity = activity;
	}
	
	String returnString = null;
	String retCode = null;
	String retMessage = null;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn = GetRepayqaActivity.getLoadTask(activity);
		TimeOutHandler.pDialogUtils = GetRepayqaActivity.getPDialogUtils(activity);
		GetRepayqaActivity.getTimeChecker(activity).start();
		GetRepayqaActivity.getPDialogUtils(activity).pDialogShow(this.activity, null);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.handleResult((Boolean)result);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return this.fetchRepayQa();
	}
	protected Boolean fetchRepayQa(Void... params) {
		Network_Get_RepayQa getRepayQa = new Network_Get_RepayQa();
		returnString = getRepayQa.getRepayQa("get_repayqa");
		return returnString != null;
	}
	protected void handleResult(Boolean result) {
		super.onPostExecute(result);
		GetRepayqaActivity.getPDialogUtils(activity).pDialogHide();
		// The check result is ignored, so a late reply is still shown.
		GetRepayqaActivity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		
		if (result) {
			
			JSONTokener jsonParser = new JSONTokener(returnString);
			try {
				
				JSONObject jsonObject = new JSONObject(jsonParser);
				String[] retParts = jsonObject.getString("ret").split("::");
				retCode = retParts[0];
				// "OK::x" gives code "OK"; with no "::" the message falls back to the network
				// error text.
				retMessage = retParts.length > 1 ? retParts[1] : "网络无法连接，请稍后再试";
				if (retCode.equals("OK")) {
					// Message 0 is sent to the activity's handler before the page is loaded.
					Message msg = activity.handler.obtainMessage();
					msg.what = 0;
					activity.handler.sendMessage(msg);

					GetRepayqaActivity.getNoDataView(activity).setVisibility(View.INVISIBLE);
					
					// optString gives "" when "url" is absent, and that empty address is then
					// loaded.
					String webUrl = jsonObject.optString("url");
					// A null or empty token loads the address unchanged.
					if(Constants.TOKEN != null && !Constants.TOKEN.equals("")){
						// The token is URL-encoded and joined with "&" if the address already has
						// a query, else with "?". So "page?id=3" becomes "page?id=3&token=…" and
						// "page" becomes "page?token=…".
						if(webUrl.contains("?")){
							try {
								GetRepayqaActivity.getWebView(activity).loadUrl(webUrl + "&token=" + URLEncoder.encode(Constants.TOKEN, "utf-8"));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}else{
							try {
								GetRepayqaActivity.getWebView(activity).loadUrl(webUrl + "?token=" + URLEncoder.encode(Constants.TOKEN, "utf-8"));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
					}else{
						GetRepayqaActivity.getWebView(activity).loadUrl(webUrl);
					}
					// Set only on the OK branch, after the load call.
					GetRepayqaActivity.setSkipLoad(activity, true);
				}else if(retCode.equals("TOKEN_ERROR")){
					activity.showShortToast("登录超时,请重新登录");
					// Unlike ContactsLoadTask, a token error here opens LoginActivity directly.
					Intent intent = new Intent(activity,LoginActivity.class);
					activity.startActivity(intent);
				}else{
					activity.showShortToast(retMessage);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Shows the WebView with the bundled error page and hides the no-data view, the
				// same steps as the no-reply branch below.
				GetRepayqaActivity.getWebView(activity).setVisibility(View.VISIBLE);
				GetRepayqaActivity.getNoDataView(activity).setVisibility(View.GONE);
				GetRepayqaActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
				activity.showShortToast("网络无法连接，请稍后再试");
			}
		} else {
			GetRepayqaActivity.getWebView(activity).setVisibility(View.VISIBLE);
			GetRepayqaActivity.getNoDataView(activity).setVisibility(View.GONE);
			GetRepayqaActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
			activity.showShortToast("网络无法连接，请稍后再试");
		}
	}
}
