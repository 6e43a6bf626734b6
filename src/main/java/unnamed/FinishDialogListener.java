/*
 * Closes the login activity when the dialog button it is set on is pressed, whatever the button
 * index.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.qqxd.loan.LoginActivity;

public class FinishDialogListener implements DialogInterface.OnClickListener{
	
	final LoginActivity activity;

	public FinishDialogListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
