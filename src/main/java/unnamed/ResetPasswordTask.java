/*
 * Sends the password reset request on a worker thread and returns the raw reply to
 * ForgetPasswordActivity. It uses the same pattern as the other tasks: start the timer and show
 * the dialog before the request, then check the timer, clear the TimeOutHandler statics and hide
 * the dialog afterwards.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.network.Network_ForgetPwd;
import com.android.qqxd.loan.others.TimeOutHandler;

public class ResetPasswordTask extends AsyncTask<Void, Void, String> {
    final ForgetPasswordActivity activity;

    public ResetPasswordTask(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        Network_ForgetPwd networkForgetPwd = new Network_ForgetPwd();
        // A null referral code is sent as an empty string, and the password is sent as the
        // activity's MD5 value.
        return networkForgetPwd.forgetPwd(ForgetPasswordActivity.getTelNum(activity), 
                ForgetPasswordActivity.getSmsCode(activity), 
                ForgetPasswordActivity.getReferralCode(activity) == null ? "" : ForgetPasswordActivity.getReferralCode(activity), 
                ForgetPasswordActivity.getMd5Password(activity));
    }

    @Override
    protected void onPostExecute(String returnMsg) {
        super.onPostExecute(returnMsg);
        ForgetPasswordActivity.getTimeChecker(activity).check();

        TimeOutHandler.pDialogUtils = null;
        TimeOutHandler.asyn = null;
        ForgetPasswordActivity.getPDialogUtils(activity).pDialogHide();
        // The reply, which may be null, is passed unparsed to the activity, which decides what to
        // show.
        ForgetPasswordActivity.dispatchReturnMsg(activity, returnMsg);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ForgetPasswordActivity.getTimeChecker(activity).start();

        TimeOutHandler.pDialogUtils = ForgetPasswordActivity.getPDialogUtils(activity);
        // The task is read back from the activity, so the activity must store this instance before
        // execute() for TimeOutHandler to reach it.
        TimeOutHandler.asyn = ForgetPasswordActivity.getResetTask(activity);
        ForgetPasswordActivity.getPDialogUtils(activity).pDialogShow(activity, null);
    }
}
