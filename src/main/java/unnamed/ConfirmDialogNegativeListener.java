/*
 * "否" of ApplyActivity's cancel-request confirmation: the dialog closes and nothing else happens.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.qqxd.loan.ApplyActivity;

public class ConfirmDialogNegativeListener implements DialogInterface.OnClickListener {

	final ApplyActivity activity;

	public ConfirmDialogNegativeListener(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
