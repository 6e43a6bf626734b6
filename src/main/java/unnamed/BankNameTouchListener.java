/*
 * Touching the bank-name field of First_ID_Authen_One_Activity opens a list of the banks; the
 * chosen bank goes into the field.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.view.NoticeDialog;

public class BankNameTouchListener implements View.OnTouchListener, AdapterView.OnItemClickListener {

	final First_ID_Authen_One_Activity activity;

	public BankNameTouchListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			NoticeDialog.showListViewDialog(activity, "选择银行",
					First_ID_Authen_One_Activity.getBankNames(activity), this, null, true);
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		First_ID_Authen_One_Activity.getBankNameEdit(activity).setText(
				First_ID_Authen_One_Activity.getBankNames(activity)[position]);
		NoticeDialog.cancelDialog();
		First_ID_Authen_One_Activity.refreshNextButton(activity);
	}
}
