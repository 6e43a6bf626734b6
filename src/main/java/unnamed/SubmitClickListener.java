/*
 * Click listener whose only action is to finish RegisterActivity; nothing is submitted here.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.RegisterActivity;

public class SubmitClickListener implements View.OnClickListener {
	
	final RegisterActivity activity;
	
	public SubmitClickListener(RegisterActivity a) {
		activity = a;
	}
	
	public void onClick(View view) {
		activity.finish();
	}

}
