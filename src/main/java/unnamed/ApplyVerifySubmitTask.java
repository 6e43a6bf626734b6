/*
 * Submits the loan confirmation for the verify screen's id in the background and hands the raw
 * response to the screen's handleReturnMsg. Before the request it starts the time checker, stores
 * this task and the progress dialog in TimeOutHandler's static fields and shows the dialog.
 * Afterwards it hides the dialog and clears those fields.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.ApplyVerifyActivity;
import com.android.qqxd.loan.network.Network_ApplyVerify;
import com.android.qqxd.loan.others.TimeOutHandler;

public class ApplyVerifySubmitTask extends AsyncTask<Void, Void, String> {
    final ApplyVerifyActivity activity;

    public ApplyVerifySubmitTask(ApplyVerifyActivity applyVerifyActivity) {
        super();
        this.activity = applyVerifyActivity;
    }

    @Override
    protected String doInBackground(Void... arrayOfVoid) {
        return new Network_ApplyVerify().loanConfirmSubmit(ApplyVerifyActivity.getId(this.activity));
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        ApplyVerifyActivity.getProgressDialogUtils(this.activity).pDialogHide();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        // When check() returns false the response is thrown away, so handleReturnMsg never sees
        // it.
        if(ApplyVerifyActivity.getTimeChecker(activity).check()) {
            ApplyVerifyActivity.callHandleReturnMsg(this.activity, result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ApplyVerifyActivity.getTimeChecker(this.activity).start();
        TimeOutHandler.asyn = ApplyVerifyActivity.getLoadTask(this.activity);
        TimeOutHandler.pDialogUtils = ApplyVerifyActivity.getProgressDialogUtils(this.activity);
        ApplyVerifyActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
    }
}
