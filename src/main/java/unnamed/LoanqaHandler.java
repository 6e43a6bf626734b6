/*
 * Runs on GetLoanqaActivity's handler and turns message codes into UI work for the Q&A page. Code
 * 3 starts a LoanqaLoadTask, 0 shows the progress dialog and 2 hides it. Codes 901 and 1 show the
 * bundled offline page. LoanqaLoadTask sends 0 and GetLoanqaDoneRunnable sends 2, so the dialog
 * opens and closes around page loading.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.GetLoanqaActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class LoanqaHandler extends Handler {
    final GetLoanqaActivity loanqaActivity;

    public LoanqaHandler(GetLoanqaActivity activity) {
        loanqaActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // If the outer connectivity check fails, nothing happens and no toast is shown.
            case 3 :
                if (HardwareStateCheck.isConect(loanqaActivity)) {
                    // Both token branches end in the same task launch. The repeated inner checks
                    // only change the result if the token or the network changes between calls.
                    if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                        // 用户已登录，token存在
                        if (HardwareStateCheck.isConect(loanqaActivity)) {
                            // 网络正常
                            if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                                // The new task is stored in the activity before execute(), because
                                // its onPreExecute reads it back to register it with
                                // TimeOutHandler.
                                GetLoanqaActivity.setLoadTask(loanqaActivity, new LoanqaLoadTask(loanqaActivity));
                                GetLoanqaActivity.getLoadTask(loanqaActivity).execute(new Void[0]);
                            } else {
                                // token为空，登录超时
                                loanqaActivity.showShortToast("登录超时，请重新登录");
                                loanqaActivity.startActivity(new Intent(GetLoanqaActivity.context, LoginActivity.class));
                            }
                        } else {
                            // 网络出错
                            loanqaActivity.showShortToast("您的网络出错了，请检查网络连接");
                        }

                    } else {
                        // 用户未登录
                        if (HardwareStateCheck.isConect(loanqaActivity)) {
                            // 网络正常
                            GetLoanqaActivity.setLoadTask(loanqaActivity, new LoanqaLoadTask(loanqaActivity));
                            // Same launch without a token; LoanqaLoadTask then loads the URL
                            // without a token parameter.
                            GetLoanqaActivity.getLoadTask(loanqaActivity).execute(new Void[0]);
                        } else {
                            // 网络出错
                            loanqaActivity.showShortToast("您的网络出错了，请检查网络连接");
                        }
                    }

                }

                break;

            case 0 :
                GetLoanqaActivity.getPDialogUtils(loanqaActivity).pDialogShow(loanqaActivity, null);
                break;

            case 2 :
                GetLoanqaActivity.getPDialogUtils(loanqaActivity).pDialogHide();
                break;

            // 901 cancels a load task only while it is RUNNING and clears the reference, then
            // replaces the content with the offline page.
            case 901:
                if (GetLoanqaActivity.getLoadTask(loanqaActivity) != null
                        && GetLoanqaActivity.getLoadTask(loanqaActivity).getStatus() == AsyncTask.Status.RUNNING) {
                    GetLoanqaActivity.getLoadTask(loanqaActivity).cancel(true);
                    GetLoanqaActivity.setLoadTask(loanqaActivity, null);
                }
                GetLoanqaActivity.getWebView(loanqaActivity).setVisibility(View.VISIBLE);
                GetLoanqaActivity.getNoDataView(loanqaActivity).setVisibility(View.GONE);
                GetLoanqaActivity.getWebView(loanqaActivity).loadUrl("file:///android_asset/no_web.html");
                loanqaActivity.showShortToast("网络无法连接，请稍后再试");
                break;

            // 1 shows the same offline page and toast as 901 but leaves any running task alone.
            case 1:
                GetLoanqaActivity.getWebView(loanqaActivity).setVisibility(View.VISIBLE);
                GetLoanqaActivity.getNoDataView(loanqaActivity).setVisibility(View.GONE);
                GetLoanqaActivity.getWebView(loanqaActivity).loadUrl("file:///android_asset/no_web.html");
                loanqaActivity.showShortToast("网络无法连接，请稍后再试");
                break;
        }
    }
}
