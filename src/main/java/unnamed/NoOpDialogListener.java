/*
 * Does nothing when its dialog button is pressed; closing is left to the dialog itself, and the
 * activity field is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.qqxd.loan.LoginActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener{

	final LoginActivity activity;
	
	public NoOpDialogListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
