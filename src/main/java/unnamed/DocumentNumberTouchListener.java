/*
 * Touching the contact-phone field of First_ID_Authen_One_Activity opens the phone book (request
 * 0); the screen reads "NUM" and "NAME" from its result.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;

public class DocumentNumberTouchListener implements View.OnTouchListener {

	final First_ID_Authen_One_Activity activity;

	public DocumentNumberTouchListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivityForResult(new Intent(activity, ContactsForMobileListActivity.class), 0);
		}
		return true;
	}
}
