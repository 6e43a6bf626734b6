/*
 * Touch listener that opens ApplyUrgentActivity on ACTION_DOWN. It passes the urgent-service pay
 * URL, read from AccountActivity's static latestRequest_Data, as the extra urgent_service_pay_url.
 * It returns false for every event, so the touch is not consumed.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.ApplyUrgentActivity;
import com.android.qqxd.loan.Message_ListActivity;

public class UrgentTouchListener implements View.OnTouchListener {
    final Message_ListActivity activity;

    public UrgentTouchListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            activity.startActivity(new Intent(activity,
                    ApplyUrgentActivity.class).putExtra(
                    "urgent_service_pay_url",
                    AccountActivity.latestRequest_Data
                            .getUrgen_service_pay_url()));
        }
        return false;
    }
}
