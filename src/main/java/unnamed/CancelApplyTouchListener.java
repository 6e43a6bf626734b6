/*
 * Touch listener that asks the list activity to show its cancel-application dialog, passing the
 * activity's parent, but only on ACTION_DOWN. It returns false, so the event is not consumed and
 * the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.Message_ListActivity;

public class CancelApplyTouchListener implements View.OnTouchListener {
    final Message_ListActivity activity;

    public CancelApplyTouchListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction())
            activity.showCancelApplyDialog(activity.getParent());
        return false;
    }
}
