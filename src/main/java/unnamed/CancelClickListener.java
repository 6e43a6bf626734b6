/*
 * The cancel button of First_ID_Authen_One_Activity: it closes every screen of the identity flow,
 * as the back key does.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.utils.BaseActivity;

public class CancelClickListener implements View.OnClickListener {

	final First_ID_Authen_One_Activity activity;

	public CancelClickListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (Activity a : BaseActivity.activityS) {
			a.finish();
		}
	}
}
