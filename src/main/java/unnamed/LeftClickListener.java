/*
 * Click handler that only finishes TakeIDCard_MakePIcActivity, with no check on photos already
 * taken.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

public class LeftClickListener implements View.OnClickListener {
    final TakeIDCard_MakePIcActivity activity;

    public LeftClickListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
