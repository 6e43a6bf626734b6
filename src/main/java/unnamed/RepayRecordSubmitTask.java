/*
 * Background task that submits the bind screen's three form values and optional picture path as a
 * repayment record through Netword_OtherReturnMon. Its lifecycle matches the other submit tasks.
 * onPreExecute registers the activity's stored certificate task and progress dialog with
 * TimeOutHandler and starts the time checker. onPostExecute undoes that setup before reading the
 * JSON reply.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Submit_Mon_BindActivity;
import com.android.qqxd.loan.network.Netword_OtherReturnMon;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RepayRecordSubmitTask extends AsyncTask<Void, Void, Boolean>{
	String returnString = null;
	String ret = null;
	String status = null;
	String message = null;
	final Submit_Mon_BindActivity bindActivity;
	RepayRecordSubmitTask(Submit_Mon_BindActivity activity){
		bindActivity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Netword_OtherReturnMon networkObj = new Netword_OtherReturnMon();
		// Makes the same call as the other-repayment task, but with a fixed "2" in the
		// selected-index slot. certName, certNumber and certAddress fill the slots that task uses
		// for amount, reason and period.
		returnString = networkObj.otherReturnMon("repay_record_submit", bindActivity.orderId, bindActivity.certName, "", bindActivity.certNumber, "2", "", bindActivity.certAddress,Submit_Mon_BindActivity.getPicturePath(bindActivity));
		if(returnString!=null)
			return true;
		else
			return false;
	}
	
	@Override
	protected void onPostExecute(Boolean isFlag) {
		super.onPostExecute(isFlag);
		Submit_Mon_BindActivity.getProgressDialog(bindActivity).pDialogHide();
		// The result of check() is ignored, so the reply is processed either way.
		Submit_Mon_BindActivity.getTimeChecker(bindActivity).check();
		TimeOutHandler.asyn=null;
		TimeOutHandler.pDialogUtils=null;
		// With a null reply nothing is shown beyond hiding the dialog.
		if(isFlag){
			JSONTokener jsonParser = new JSONTokener(returnString);
			try {
				JSONObject person = new JSONObject(jsonParser);
				ret = person.getString("ret");
				String[] retParts = ret.split("::");
				status = retParts[0];
				// A ret without :: falls back to a generic failure text instead of showing the raw
				// ret.
				message = retParts.length > 1 ? retParts[1] : "提交失败，请稍后重试";
				bindActivity.showShortToast(message);
				if (status.equals("OK")) {
					// Message 0 on AccountActivity's static handler notifies that screen before
					// this one closes.
					AccountActivity.handler.sendEmptyMessage(0);
					bindActivity.finish();
				} else {
					// Other non-OK statuses only get the toast shown above.
					if (status.equals("TOKEN_ERROR")) {
						Toast.makeText(bindActivity, message, Toast.LENGTH_SHORT).show();
						LocationUtils.tokenError(BaseActivity.context);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				bindActivity.showShortToast("提交失败，请稍后重试");
			}
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn=Submit_Mon_BindActivity.getCertificateTask(bindActivity);
		TimeOutHandler.pDialogUtils=Submit_Mon_BindActivity.getProgressDialog(bindActivity);
		Submit_Mon_BindActivity.getTimeChecker(bindActivity).start();
		Submit_Mon_BindActivity.getProgressDialog(bindActivity).pDialogShow(bindActivity, null);
	}
	
}
