/*
 * Closes the ID card activity it was built with when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ID_CardMessage_Activity;

public class FinishClickListener implements View.OnClickListener {
	
	final ID_CardMessage_Activity activity;
	public FinishClickListener(ID_CardMessage_Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
