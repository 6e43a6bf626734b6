/*
 * Handles messages for the ID-card capture screen. On message code 1001 it inflates a layout,
 * attaches a ReturnButtonListener to one of its buttons and shows the layout as a popup over the
 * activity. The popup is stored through CaptureActivity's static setter, so the getters below and
 * the listener can read it back.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import exocr.idcard.CaptureActivity;

public class CaptureHandler extends Handler
{
    final CaptureActivity activity;

    public CaptureHandler(CaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Messages with any other code are ignored.
        if (message.what == 1001)
        {
            View localView = this.activity.getLayoutInflater().inflate(2130903129, null);
            ((Button)localView.findViewById(2131297004)).setOnClickListener(new ReturnButtonListener(this));
            // The popup must be stored before the getter calls that follow. The final true makes
            // the popup focusable.
            CaptureActivity.setPopupWindow(this.activity, new PopupWindow(localView, -2, -2, true));
            CaptureActivity.getPopupWindow(this.activity).setTouchable(true);
            CaptureActivity.getPopupWindow(this.activity).showAtLocation(this.activity.findViewById(2131296960), 17, 0, 0);
        }
    }
}
