/*
 * Touch listener on the chat list: hides the soft keyboard and lets the list handle the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.MessageCenterActivity;

public class MessageCenterTouchListener implements View.OnTouchListener {
    final MessageCenterActivity activity;

    public MessageCenterTouchListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MessageCenterActivity.getInputManager(activity) != null) {
            MessageCenterActivity.getInputManager(activity).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }
}
