/*
 * Background task that submits a repayment record through Netword_OtherReturnMon. It sends the
 * other-repayment screen's order id, amount, reason, selected index, period and optional picture
 * path. onPreExecute registers the activity's stored request task and its progress dialog with
 * TimeOutHandler and starts the time checker. onPostExecute hides the dialog, clears those statics
 * and parses the JSON reply.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.Submit_Mon_otherActivity;
import com.android.qqxd.loan.network.Netword_OtherReturnMon;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class OtherRepayRecordSubmitTask extends AsyncTask<Void, Void, Boolean>{
	String returnString = null;
	String ret = null;
	String status = null;
	String message = null;
	final Submit_Mon_otherActivity otherActivity;
	OtherRepayRecordSubmitTask(Submit_Mon_otherActivity activity){
		otherActivity=activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Netword_OtherReturnMon networkObj = new Netword_OtherReturnMon();
		// Empty strings fill two positions, and selectedIndex is sent as text; for example, 3
		// becomes "3".
		returnString = networkObj.otherReturnMon("repay_record_submit", otherActivity.orderId, otherActivity.amount, "", otherActivity.reason, otherActivity.selectedIndex+"", "", otherActivity.period, Submit_Mon_otherActivity.getPicPath(otherActivity));
		if(returnString!=null)
			return true;
		else
			return false;
	}
	
	@Override
	protected void onPostExecute(Boolean isFlag) {
		super.onPostExecute(isFlag);
		Submit_Mon_otherActivity.getProgressDialogUtils(otherActivity).pDialogHide();
		// Unlike the accessory upload, the result of check() is ignored here, so the reply is
		// handled even when the check fails.
		Submit_Mon_otherActivity.getTimeChecker(otherActivity).check();
		TimeOutHandler.asyn=null;
		TimeOutHandler.pDialogUtils=null;
		if(isFlag){
			JSONTokener jsonParser = new JSONTokener(returnString);
			try {
				JSONObject person = new JSONObject(jsonParser);
				ret = person.getString("ret");
				String[] retParts = ret.split("::");
				status = retParts[0];
				// A ret without :: is shown whole. For example, "busy" becomes both the status and
				// the message.
				message = retParts.length > 1 ? retParts[1] : ret;
				otherActivity.showShortToast(message);
				// Only OK closes the screen; any other status leaves the form open for another
				// try.
				if (status.equals("OK")) {
					otherActivity.finish();
				} else if (status.equals("TOKEN_ERROR")) {
					Toast.makeText(otherActivity, message,Toast.LENGTH_SHORT).show();
					LocationUtils.tokenError(BaseActivity.context);
				}
				else{
					otherActivity.showShortToast(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				otherActivity.showShortToast("提交失败，请稍后重试");
			}
		}else{
			// A null reply is only logged; the user sees no toast.
			if(!isFlag){
				LogUtils.e("Submit_Mon_otherActivity", "提交借款返回数据为NULL");
			}
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn=Submit_Mon_otherActivity.getRequestTask(otherActivity);
		TimeOutHandler.pDialogUtils=Submit_Mon_otherActivity.getProgressDialogUtils(otherActivity);
		Submit_Mon_otherActivity.getTimeChecker(otherActivity).start();
		Submit_Mon_otherActivity.getProgressDialogUtils(otherActivity).pDialogShow(otherActivity, null);
	}
	
}
