/*
 * Touch listener that opens ApplyHistoryRecordActivity with state "0" on ACTION_DOWN, and returns
 * false for every event.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;
import com.android.qqxd.loan.Message_ListActivity;

public class HistoryTouchListener implements View.OnTouchListener {

    final Message_ListActivity activity;

    public HistoryTouchListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            activity.startActivity(new Intent(activity,
                    ApplyHistoryRecordActivity.class).putExtra("state", "0"));
        }
        // Returning false also applies to ACTION_DOWN, so the view's default touch handling still
        // runs after the activity is started.
        return false;
    }
}
