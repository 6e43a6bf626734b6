/*
 * Links ForgetPasswordActivity to the bound countdown service. On connect it stores the binder in
 * the activity, marks the activity as present and gives the binder the activity's handler, which
 * receives the countdown messages.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.service.BaseTimeService;

public class TimeServiceConnection implements ServiceConnection {
    final ForgetPasswordActivity activity;

    public TimeServiceConnection(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        ForgetPasswordActivity.setTimeBinder(activity, (BaseTimeService.MyBinder)binder);
        ForgetPasswordActivity.getTimeBinder(activity).setActivityIsExit(false);
        ForgetPasswordActivity.getTimeBinder(activity).setActivityHandler(ForgetPasswordActivity.getHandler(activity));

        // If a countdown is already running, for example after the activity was recreated
        // mid-count, the SMS button stays disabled until the handler receives a value of zero.
        if (ForgetPasswordActivity.getTimeBinder(activity).isTiming()) {
            ForgetPasswordActivity.setObtainSmsButClickable(false);
        }
    }

    /**
     * Nothing is cleared on disconnect, so the stored binder is left in place.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
