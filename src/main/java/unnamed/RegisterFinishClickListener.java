/*
 * Click listener whose only action is to finish RegisterActivity; nothing is submitted here.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.RegisterActivity;

public class RegisterFinishClickListener implements View.OnClickListener {
	
	final RegisterActivity activity;
	
	public RegisterFinishClickListener(RegisterActivity a) {
		activity = a;
	}
	
	public void onClick(View view) {
		activity.finish();
	}

}
