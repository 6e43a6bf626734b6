/*
 * Finishes Big_PicDialogActivity when the attached view is tapped, closing the picture screen.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.Big_PicDialogActivity;

public class BigPicCloseListener implements View.OnClickListener {

    final Big_PicDialogActivity activity;

    public BigPicCloseListener(Big_PicDialogActivity bigPicDialogActivity) {
        this.activity = bigPicDialogActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
