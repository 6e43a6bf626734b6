/*
 * Cancels the details screen's dialog when the view is tapped; the null and isShowing checks make
 * a tap do nothing when there is no dialog or it is already hidden.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ApplyProgressDetailsActivity;

public class ApplyProgressDialogCancelListener implements View.OnClickListener {

    final ApplyProgressDetailsActivity activity;

    public ApplyProgressDialogCancelListener(ApplyProgressDetailsActivity applyProgressDetailsActivity) {
        this.activity = applyProgressDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        if ((this.activity.mDialog != null) && (this.activity.mDialog.isShowing()))
            this.activity.mDialog.cancel();
    }
}
