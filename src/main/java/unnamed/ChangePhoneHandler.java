/*
 * Updates the obtain-code button from countdown messages: it shows the seconds left while
 * counting, then restores the request label and re-enables the button.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.ChangePhone_Activity;

public class ChangePhoneHandler extends Handler {

	final ChangePhone_Activity changePhoneActivity;

	public ChangePhoneHandler(ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}

	public void handleMessage(Message msg){
		super.handleMessage(msg);
		// msg.what carries the seconds left, so 42 shows "42秒后重发"; 0 or a negative value ends the
		// countdown.
		if (msg.what > 0)
		{
			ChangePhone_Activity.getObtainSmsButton().setText(msg.what + "秒后重发");
		}else{
			ChangePhone_Activity.getObtainSmsButton().setText("获取验证码");
			ChangePhone_Activity.setObtainSmsButClickable(true);
		}
	}
}
