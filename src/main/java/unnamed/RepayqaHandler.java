/*
 * Runs on GetRepayqaActivity's handler and maps message codes to UI work for the repayment Q&A
 * page. Code 3 starts a RepayQaTask, 0 shows the progress dialog and 2 hides it. Codes 901 and 1
 * fall back to the bundled offline page. GetRepayqaDoneRunnable sends 2 when the page finishes
 * loading.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.GetRepayqaActivity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class RepayqaHandler extends Handler {
    final GetRepayqaActivity repayqaActivity;

    public RepayqaHandler(GetRepayqaActivity activity) {
        repayqaActivity=activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            // If the outer connectivity check fails, nothing happens and no toast is shown.
            case 3 :
                if (HardwareStateCheck.isConect(repayqaActivity)) {
                    // Both token branches end in the same task launch. The repeated inner checks
                    // only change the result if the token or the network changes between calls.
                    if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                        //用户已登录，token存在
                        if (HardwareStateCheck.isConect(repayqaActivity)) {
                            //网络正常
                            if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
                                // The task is stored in the activity before execute(), so code
                                // that reads it from the activity, such as the 901 case, finds
                                // this instance.
                                GetRepayqaActivity.setLoadTask(repayqaActivity, new RepayQaTask(repayqaActivity));
                                GetRepayqaActivity.getLoadTask(repayqaActivity).execute(new Void[0]);
                            } else {
                                //token为空，登录超时
                                repayqaActivity.showShortToast("登录超时，请重新登录");
                                repayqaActivity.startActivity(new Intent(GetRepayqaActivity.context, LoginActivity.class));
                            }
                        } else {
                            //网络出错
                            repayqaActivity.showShortToast("您的网络出错了，请检查网络连接");
                        }

                    } else {
                        //用户未登录
                        if (HardwareStateCheck.isConect(repayqaActivity)) {
                            //网络正常
                            GetRepayqaActivity.setLoadTask(repayqaActivity, new RepayQaTask(repayqaActivity));
                            // Same launch without a token; the toasts below are reached only when
                            // the network check fails here.
                            GetRepayqaActivity.getLoadTask(repayqaActivity).execute(new Void[0]);
                        } else {
                            //网络出错
                            repayqaActivity.showShortToast("您的网络出错了，请检查网络连接");
                        }
                    }


                }

                break;

            case 0:
                // Shows the shared progress dialog; it is paired with message 2.
                GetRepayqaActivity.getPDialogUtils(repayqaActivity).pDialogShow(repayqaActivity, null);

                break;

            case 2:

                // Sent by GetRepayqaDoneRunnable once the page reaches 100 percent.
                GetRepayqaActivity.getPDialogUtils(repayqaActivity).pDialogHide();
                break;

            case 901:
                // 901 cancels the load task only while it is RUNNING and clears the reference,
                // then shows the offline page and a toast.
                if (GetRepayqaActivity.getLoadTask(repayqaActivity) != null
                        && GetRepayqaActivity.getLoadTask(repayqaActivity).getStatus() == AsyncTask.Status.RUNNING) {
                    GetRepayqaActivity.getLoadTask(repayqaActivity).cancel(true);
                    GetRepayqaActivity.setLoadTask(repayqaActivity, null);
                }
                GetRepayqaActivity.getWebView(repayqaActivity).setVisibility(View.VISIBLE);
                GetRepayqaActivity.getNoDataView(repayqaActivity).setVisibility(View.GONE);
                GetRepayqaActivity.getWebView(repayqaActivity).loadUrl("file:///android_asset/no_web.html");
                repayqaActivity.showShortToast("网络无法连接，请稍后再试");
                break;

            case 1:
                // 1 shows the same offline page and toast as 901 but leaves any running task
                // alone.
                GetRepayqaActivity.getWebView(repayqaActivity).setVisibility(View.VISIBLE);
                GetRepayqaActivity.getNoDataView(repayqaActivity).setVisibility(View.GONE);
                GetRepayqaActivity.getWebView(repayqaActivity).loadUrl("file:///android_asset/no_web.html");
                repayqaActivity.showShortToast("网络无法连接，请稍后再试");
                break;
        }
    }

}
