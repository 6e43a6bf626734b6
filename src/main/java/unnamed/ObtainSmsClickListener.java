/*
 * Requests an SMS verification code for the trimmed text in the phone field, but only when the
 * text is non-empty and the device is online.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.others.AsyncGetSMSCodeTask;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ObtainSmsClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	public ObtainSmsClickListener(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		RegisterActivity.setPhoneNumber(activity, RegisterActivity.getPhoneEdit(activity).getText().toString().trim());
        // Only an empty number is rejected here; any other trimmed text goes on to the request.
        if (RegisterActivity.getPhoneNumber(activity) == null || RegisterActivity.getPhoneNumber(activity).equals(""))
        {
            activity.showShortToast("请正确输入11位手机号");
        }
        else
        {
            if(HardwareStateCheck.isConect(activity)){
                // A new AsyncGetSMSCodeTask is built on every click because a task executes only
                // once; it receives the time service, the time checker, the number, the previous
                // task reference and two arguments of 1.
                RegisterActivity.setSmsCodeTask(activity, new AsyncGetSMSCodeTask(activity, RegisterActivity.getTimeService(activity), RegisterActivity.getTimeChecker(activity), RegisterActivity.getPhoneNumber(activity), RegisterActivity.getSmsCodeTask(activity), 1,1));
                RegisterActivity.getSmsCodeTask(activity).execute();
            }else{
                activity.showShortToast("您的网络出错了，请检查网络连接");
            }
        }
	}
}
