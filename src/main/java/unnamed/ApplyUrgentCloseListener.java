/*
 * Finishes the urgent-apply screen when the attached view is tapped, without setting any result.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ApplyUrgentActivity;

public class ApplyUrgentCloseListener implements View.OnClickListener {

    final ApplyUrgentActivity activity;

    public ApplyUrgentCloseListener(ApplyUrgentActivity applyUrgentActivity) {
        this.activity = applyUrgentActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
