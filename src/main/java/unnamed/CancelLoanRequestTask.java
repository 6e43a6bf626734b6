/*
 * Cancels the account's latest loan request on a background thread and, when the server answers
 * OK, starts a GetLatestRequestTask to reload the request details. onPreExecute registers the
 * activity's task field and progress dialog in TimeOutHandler's static fields and starts the
 * activity's timeChecker. onPostExecute clears those fields and drops the reply when
 * timeChecker.check() fails. The reply is a "CODE::message" string, and its message part is shown
 * as a toast in every branch.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_ApplyDetails;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class CancelLoanRequestTask extends AsyncTask<Void, Void, String> {
	final Message_ListActivity activity;

	CancelLoanRequestTask(Message_ListActivity activity) {
		this.activity=activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		Network_ApplyDetails mNetWork = new Network_ApplyDetails();
		// The id comes from the static AccountActivity.latestRequest_Data, which
		// GetLatestRequestTask fills, so a request must have been loaded before this task runs.
		String result = mNetWork.cancelLoanRequest(AccountActivity.latestRequest_Data.getId());
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.pDialogUtils.pDialogHide();
		//超时关闭所有AsyncTask弹窗
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		
		
		if(!activity.timeChecker.check()){
			return ;
		}
		String[] str;
		// Splitting "OK::done" gives ["OK", "done"]: str[0] picks the branch and str[1] is the
		// toast text.
		str = result.split("::");
		if (str.length < 2) {
			str = new String[] { str[0], "" };
		}
			
		if(str!=null&&str.length>0){
			if("OK".equalsIgnoreCase(str[0])){
				activity.showShortToast(str[1]);
				
				//刷新
				if (HardwareStateCheck.isConect(Message_ListActivity.context)) {
					if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
						 activity.getLatestRequestAsyncTask = new GetLatestRequestTask(activity);
						 activity.getLatestRequestAsyncTask.execute();
					}else{
						Toast.makeText(Message_ListActivity.context, "登录超时,请重新登录", Toast.LENGTH_SHORT)
								.show();
						LocationUtils.tokenError(BaseActivity.context);
					}
				} else {
					Message_ListActivity.msgListHandler.sendEmptyMessage(901);
				}
				
			}else if("TOKEN_ERROR".equalsIgnoreCase(str[0])){
				activity.showShortToast(str[1]);
				LocationUtils.tokenError(BaseActivity.context);
			}else{
				activity.showShortToast(str[1]);
				Message_ListActivity.msgListHandler.sendEmptyMessage(901);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		//超时关闭所有AsyncTask弹窗
		TimeOutHandler.asyn = activity.cancelLoanRequestAsyncTask;
		TimeOutHandler.pDialogUtils = activity.pDialogUtils;
		activity.timeChecker.start();
		activity.pDialogUtils.pDialogShow(activity.getParent(), null);
	}

}
