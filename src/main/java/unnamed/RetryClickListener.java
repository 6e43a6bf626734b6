/*
 * Despite its name, a click only finishes the recommended-app activity and starts no new load.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.RecommendedApplicationActivity;

public class RetryClickListener implements View.OnClickListener {
	
	final RecommendedApplicationActivity activity;
	
	public RetryClickListener(RecommendedApplicationActivity a) {
		activity = a;
	}
	
	public void onClick(View view) {
		 activity.finish();
	}
}
