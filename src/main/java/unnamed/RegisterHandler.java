/*
 * Relabels the SMS-code button from countdown messages. A positive what is shown as seconds left,
 * so 45 gives 45秒后重发. Zero or less restores the original label and makes the button clickable
 * again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.RegisterActivity;

public class RegisterHandler extends Handler{

	final RegisterActivity activity;
	
	public RegisterHandler(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (msg.what > 0)
        {
            RegisterActivity.getObtainSmsButton().setText(msg.what + "秒后重发");
        }
        else
        {
            RegisterActivity.getObtainSmsButton().setText("获取验证码");
            RegisterActivity.setObtainSmsButClickable(true);
        }
    }
}
