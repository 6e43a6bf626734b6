/*
 * Click handler that opens ExamplePhoto_Activity from TakeIDCard_MakePIcActivity with a plain
 * Intent carrying no extras. The current activity is not finished, so going back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.ExamplePhoto_Activity;
import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

public class RightClickListener implements View.OnClickListener {
    final TakeIDCard_MakePIcActivity activity;

    public RightClickListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ExamplePhoto_Activity.class));
    }
}
