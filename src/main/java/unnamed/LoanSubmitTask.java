/*
 * Submits the amount and term shown on the apply screen and turns the server's reply into the next
 * step of the application. ApplyClickListener stores the task with setRefreshTask before execute,
 * and onPreExecute reads it back from there to register it and the progress dialog with
 * TimeOutHandler. The reply's ret code picks a branch: identity, photo or bank card errors send
 * the user to fix them, and OK opens the verification screen with the returned summary and
 * contract. A token error leads to token-error handling.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.ApplyVerifyActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_Loan_Submit;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.BtnCilckTools;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoanSubmitTask extends AsyncTask<Void, Void, Boolean>
{
	final ApplyActivity activity;

	String returnString = null;
	String retString=null;
	String retCode=null;
	String retMessage=null;
	String summary = null;
	String contract = null;
	LoanSubmitTask(ApplyActivity activity)
	{
		this.activity = activity;
	}
	
	protected Boolean submitLoan(Void... params) 
	{
		// Amount and term are sent as the raw text of their fields, read from within
		// doInBackground.
		returnString = new Network_Loan_Submit().
    			loanSubmit("loan_request_submit",
    					ApplyActivity.getMoneyText(activity).getText().toString(),
    					ApplyActivity.getDayText(activity).getText().toString());
		return (returnString != null); 
	}

	protected void handleSubmitResult(Boolean result)
 	{
 		// The dialog is hidden, the timer checked and the timeout registration cleared whether or
 		// not a reply came back.
 		super.onPostExecute(result);
 		ApplyActivity.getDialogUtils(activity).pDialogHide();
 		ApplyActivity.getTimeChecker(activity).check(); 
 		TimeOutHandler.asyn = null;
 		TimeOutHandler.pDialogUtils = null;
 		if(result)
 		{
 			JSONTokener jsonParser = new JSONTokener(returnString);
 			LogUtils.i("ApplyActivity", "服务器返回数据="+returnString);
 			try
 			{
 				JSONObject person  = new JSONObject(jsonParser);
 				retString = person.getString("ret");
 				// The id is stored before the ret code is examined, so every reply that parses
 				// updates it, error replies included.
 				ApplyActivity.setId(activity, person.optString("id"));
 				String[] retParts = retString.split("::");
 				retCode = retParts[0];
 				// ret is split as code::message, so "REJECT_ERROR::text" gives code REJECT_ERROR
 				// and message text. With no ::, the message falls back to the incomplete-data
 				// text.
 				retMessage = retParts.length > 1 ? retParts[1] : "数据请求不完整，可能网络不稳定！请稍后重试！";
 				
				if (retCode.equals("CITIZEN_VERIFY_ERROR"))
 	 			{
					activity.showLongToast("您尚未完成身份认证");
 					activity.startActivity(new Intent().setClass(activity, First_ID_Authen_One_Activity.class));
 	 			}else
 	 				if (retCode.equals("CITIZEN_PHOTO_ERROR"))
 	 	 			{
 	 	 				//从服务器重新获取userinfo信息
						if (HardwareStateCheck.isConect(activity))
 	 					{
 	 						// On a photo error the user record is refetched by UserInfoFetchTask,
 	 						// whose success path opens the ID photo screen. With no network,
 	 						// nothing is shown.
 	 						if (Constants.TOKEN != null && !"".equals(Constants.TOKEN))
 	 						{
 	 							ApplyActivity.setContentTask(activity, new UserInfoFetchTask(activity));
 	 							ApplyActivity.getContentTask(activity).execute();
 	 						}else {
 	 							LocationUtils.tokenError(BaseActivity.context);
 	 						}
 	 					}
 	 	 			}else
 	 	 				if (retCode.equals("BANKCARD_ERROR"))
 	 	 	 			{
 	 	 					activity.showLongToast("请提交您的银行卡信息");
 	 	 					activity.startActivity(new Intent().setClass(activity, UpdateBankCardActivity.class));
 	 	 	 			}else
		 					if (retCode.equals("REJECT_ERROR"))
	 	 	 			{
							activity.showLongToast(retMessage);
	 	 	 			}else
 	 	 	 				if (retCode.equals("OK"))
	 	 	 	 			{
 	 	 	 						summary = person.optString("summary");
 	 	 	 						contract = person.optString("contract");
 	 	 	 						// The verification screen opens only when isFastClick returns
 	 	 	 						// false; summary and contract are kept in the fields either
 	 	 	 						// way.
 	 	 	 						if(!BtnCilckTools.isFastClick())
 	 	 	 						{
 	 	 	 						activity.startActivity(new Intent().setClass(activity, ApplyVerifyActivity.class)
 	 	 	 								.putExtra("summary", summary).putExtra("contract", contract).putExtra("id", ApplyActivity.getId(activity)));
 	 	 	 						}  
 	 	 	 					}else
 	 	 	 						if (retCode.equals("TOKEN_ERROR"))
 	 	 	 	 					{
 	 	 	 	 						// A token error shows the server message before
 	 	 	 	 						// token-error handling runs.
 	 	 	 	 						Toast.makeText(activity, retMessage, Toast.LENGTH_SHORT).show();
 	 	 	 	 						LocationUtils.tokenError(BaseActivity.context);
 	 	 	 	 					} else {
 	 	 	 	 						// Any other code only shows its message.
 	 	 	 	 						activity.showShortToast(retMessage);
 	 	 	 	 					}
 			}catch ( JSONException ex )
	            	   {
	            		   ex.printStackTrace();
	            		   activity.showShortToast("数据请求不完整，可能网络不稳定！请稍后重试！");
	            	   }
 		}else
 			if (!result)
 			{
 				// Shown when the request returned null.
 				activity.showShortToast("未请求到数据，请稍后重试！");
 			}
 	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		return submitLoan(params);
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		handleSubmitResult(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		TimeOutHandler.asyn = ApplyActivity.getRefreshTask(activity);
		TimeOutHandler.pDialogUtils = ApplyActivity.getDialogUtils(activity);
		ApplyActivity.getTimeChecker(activity).start();  
		ApplyActivity.getDialogUtils(activity).pDialogShow(activity, null);
	}


	
}
