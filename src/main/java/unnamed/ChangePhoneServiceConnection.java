/*
 * Links the change-phone screen to the bound timing service. On connect it stores the binder,
 * marks the activity as not exited, and gives the binder the activity's handler for its messages.
 * If a countdown is already running, it also disables the obtain-code button.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.service.BaseTimeService;

public class ChangePhoneServiceConnection implements ServiceConnection {
	
	final ChangePhone_Activity changePhoneActivity;

	public ChangePhoneServiceConnection(ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}

	public void onServiceConnected(ComponentName arg0, IBinder service) {
		ChangePhone_Activity.setTimeBinder(changePhoneActivity, (BaseTimeService.MyBinder) service);
		ChangePhone_Activity.getTimeBinder(changePhoneActivity).setActivityIsExit(false);
		ChangePhone_Activity.getTimeBinder(changePhoneActivity).setActivityHandler(ChangePhone_Activity.getHandler(changePhoneActivity));
		if(ChangePhone_Activity.getTimeBinder(changePhoneActivity).isTiming()){
			ChangePhone_Activity.setObtainSmsButClickable(false);
		}
	}

	/**
	 * Disconnect does nothing, so the stored binder and handler stay on the activity.
	 */
	public void onServiceDisconnected(ComponentName name) {

	}

}
