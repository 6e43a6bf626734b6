/*
 * Touching the bank-city field of First_ID_Authen_One_Activity opens the province/city/district
 * picker (request 17476); the screen reads "cityName" from its result.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.CityOneListActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;

public class CityTouchListener implements View.OnTouchListener {

	final First_ID_Authen_One_Activity activity;

	public CityTouchListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivityForResult(new Intent(activity, CityOneListActivity.class), 17476);
		}
		return true;
	}
}
