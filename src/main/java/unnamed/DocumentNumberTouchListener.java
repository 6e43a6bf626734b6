/*
 * Touch handler on the emergency contact's phone field of First_ID_Authen_One_Activity (not
 * editable): on release it opens ContactsForMobileListFirstIdActivity under request code 0; the
 * activity reads "NUM" and "NAME" back.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListFirstIdActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;

public class DocumentNumberTouchListener implements View.OnTouchListener {

	final First_ID_Authen_One_Activity activity;

	public DocumentNumberTouchListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivityForResult(new Intent(activity, ContactsForMobileListFirstIdActivity.class), 0);
		}
		return true;
	}
}
