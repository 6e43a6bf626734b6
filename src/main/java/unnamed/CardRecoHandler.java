/*
 * Shows a popup over CardRecoActivity when message 1001 arrives, which CardRecoPopupRunnable
 * posts. Other message codes are ignored. The popup is stored on the activity so that
 * CardRecoPopupClickListener can dismiss it later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import exocr.bankcard.CardRecoActivity;

public class CardRecoHandler extends Handler
{
  final CardRecoActivity activity;

  public CardRecoHandler(CardRecoActivity paramCardRecoActivity)
  {
    this.activity = paramCardRecoActivity;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1001)
    {
      View localView = this.activity.getLayoutInflater().inflate(2130903129, null);
      ((Button)localView.findViewById(2131297004)).setOnClickListener(new CardRecoPopupClickListener(this));
      // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
      CardRecoActivity.a(this.activity, new PopupWindow(localView, -2, -2, true));
      CardRecoActivity.a(this.activity).setTouchable(true);
      // Gravity 17 is CENTER, so the popup sits at the middle of the window holding the view from
      // CardRecoActivity.b.
      CardRecoActivity.a(this.activity).showAtLocation(CardRecoActivity.b(this.activity), 17, 0, 0);
    }
  }
}
