/*
 * Drives the SMS-code button from countdown messages, where msg.what holds the seconds left. A
 * positive value updates the label, and zero or less ends the countdown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.ForgetPasswordActivity;

public class ForgetPasswordHandler extends Handler {
    final ForgetPasswordActivity activity;

    public ForgetPasswordHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // For example, what = 42 shows "42秒后重发" and returns; 0 falls through, restores the label
        // and re-enables the button.
        if (msg.what > 0) {
            ForgetPasswordActivity.getSmsButton().setText(new StringBuilder(String.valueOf(msg.what)).append("秒后重发").toString());
            return;
        }

        ForgetPasswordActivity.getSmsButton().setText("获取验证码");
        ForgetPasswordActivity.setObtainSmsButClickable(true);
    }
}
