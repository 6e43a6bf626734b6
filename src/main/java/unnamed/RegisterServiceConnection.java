/*
 * Links RegisterActivity to BaseTimeService. On connect it stores the binder, marks the activity
 * as present and hands the service the activity's timeout handler. It keeps the SMS button
 * disabled if a countdown is already running, for example after the activity is recreated.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.service.BaseTimeService;

public class RegisterServiceConnection implements ServiceConnection{

	final RegisterActivity activity;
	
	public RegisterServiceConnection(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast requires the service to return a BaseTimeService.MyBinder; any other binder
		// throws ClassCastException.
		RegisterActivity.setTimeService(activity, (BaseTimeService.MyBinder)service);
        RegisterActivity.getTimeService(activity).setActivityIsExit(false);
        RegisterActivity.getTimeService(activity).setActivityHandler(RegisterActivity.getTimeOutHandler(activity));
        if (RegisterActivity.getTimeService(activity).isTiming()) {
            RegisterActivity.setObtainSmsButClickable(false);
        }
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

}
