/*
 * Handles the popup's return button. It dismisses the popup stored for the CaptureHandler's
 * activity and sets a result carrying an intent for First_ID_Authen_One_Activity. It then finishes
 * the capture screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;

import exocr.idcard.CaptureActivity;

class ReturnButtonListener
        implements View.OnClickListener
{
    final CaptureHandler handler;

    ReturnButtonListener(CaptureHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(View view)
    {
        CaptureActivity.getPopupWindow(this.handler.activity).dismiss();
        Intent localIntent = new Intent(this.handler.activity, First_ID_Authen_One_Activity.class);
        // The result has to be set before finish() for the calling activity to receive it.
        this.handler.activity.setResult(CaptureActivity.getResultCode(), localIntent);
        this.handler.activity.finish();
    }
}
