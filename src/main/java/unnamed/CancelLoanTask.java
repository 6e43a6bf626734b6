/*
 * Sends a cancel request for the activity's current application id on a background thread and
 * reports the outcome on the UI thread. onPreExecute shows the progress dialog, starts the timer
 * and registers a task and the dialog with TimeOutHandler. The result handler undoes both, then
 * parses the reply's ret field into a toast and, on success, a message to the activity.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.network.Network_Cancel_Loan_Request;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CancelLoanTask extends AsyncTask<Void, Void, Boolean>
{
	final ApplyActivity activity;

	String returnString = null;
	String retCode=null;
	String retMessage=null;
	
	CancelLoanTask(ApplyActivity activity)
	{
		this.activity = activity;
	}
	
	protected Boolean cancelLoan(Void... params) 
	{
		returnString = new Network_Cancel_Loan_Request().
    			cancelLoanRequest("cancel_loan_request",ApplyActivity.getId(activity));
		// Only a null reply counts as failure; any non-null string goes on to JSON parsing.
		return (returnString != null); 
	}

	protected void handleCancelResult(Boolean result)
 	{
 		super.onPostExecute(result);
 		ApplyActivity.getDialogUtils(activity).pDialogHide();
 		// Clearing the shared TimeOutHandler fields ends the registration made in onPreExecute.
 		TimeOutHandler.asyn=null;
 		TimeOutHandler.pDialogUtils = null;
 		ApplyActivity.getTimeChecker(activity).check();  
 		if(result)
 		{
 			JSONTokener jsonParser = new JSONTokener(returnString);
 			try
 			{
 				JSONObject person  = new JSONObject(jsonParser);
 				
 				// ret has the form code::message, so "OK::done" yields code OK and message done. A
 				// bare "OK" takes the fallback text as its message.
 				String[] retParts = person.getString("ret").split("::");
 				retCode = retParts[0];
 				retMessage = retParts.length > 1 ? retParts[1] : "获取帮助内容失败，稍后重试";
 				
 				if (retCode.equals("OK"))
 				{
	 				activity.showShortToast(retMessage);
	 				// Empty message 0 to the activity's static result handler signals that the
	 				// cancel succeeded.
	 				ApplyActivity.getActivityResultHandler().sendEmptyMessage(0);
 				}else
 					if (retCode.equals("TOKEN_ERROR"))
					{
		 				activity.showShortToast(retMessage);
		 				LocationUtils.tokenError(BaseActivity.context);
					} else {
						activity.showShortToast(retMessage);
					}
 			}catch ( JSONException ex )
	            	   {
	            		   ex.printStackTrace();
	            		   activity.showShortToast("获取帮助内容失败，稍后重试");
	            	   }
 		}else
		{
			activity.showShortToast("获取帮助内容失败，稍后重试");
		}
 	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		return cancelLoan(params);
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		handleCancelResult(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Registers the task that the activity returns from getUserTask, which need not be this
		// instance.
		TimeOutHandler.asyn = ApplyActivity.getUserTask(activity);
		TimeOutHandler.pDialogUtils = ApplyActivity.getDialogUtils(activity);
		ApplyActivity.getTimeChecker(activity).start();  
		ApplyActivity.getDialogUtils(activity).pDialogShow(activity, null);
	}


	
}
