/*
 * Dialog click listener whose onClick is empty, for a button that needs no work beyond what the
 * dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.qqxd.loan.Message_ListActivity;

public class EmptyClickListener implements DialogInterface.OnClickListener {
    final Message_ListActivity activity;

    public EmptyClickListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public void onClick(DialogInterface p1, int p2) {
        // nothing to do
    }
}
