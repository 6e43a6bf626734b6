/*
 * Sends the registration request on a background thread with the phone number, the value stored
 * with setPassword and the hash stored with setSmsCode. The raw reply, which may be null, is then
 * passed to RegisterActivity.forwardReturnMsg on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.others.TimeOutHandler;

public class RegisterTask extends AsyncTask<Void, Void, String>{

	final RegisterActivity activity;
	
	RegisterTask(RegisterActivity a)
	{
		activity = a;
	}

	@Override  
	protected String doInBackground(Void... param)
	{  
		return new Network_Register().register(RegisterActivity.getPhoneNumber(activity), RegisterActivity.getPassword(activity), RegisterActivity.getSmsCode(activity));
	}   

	@Override
	protected void onPostExecute(String register)
	{
		super.onPostExecute(register);
		RegisterActivity.getProgressDialogUtils(activity).pDialogHide();
		RegisterActivity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        RegisterActivity.forwardReturnMsg(activity, register);

	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// The task is read back from the activity, so it must be stored there before execute, as
		// RegisterSubmitClickListener does; onPostExecute clears these static fields again.
		TimeOutHandler.asyn = RegisterActivity.getRegisterTask(activity);
        TimeOutHandler.pDialogUtils = RegisterActivity.getProgressDialogUtils(activity);
        RegisterActivity.getTimeChecker(activity).start();
        RegisterActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}
}
