/*
 * Bank field of First_ID_AuthenActivity: hides the keyboard and opens a list dialog of the
 * activity's bank types; the chosen one goes into the bank field and the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_AuthenActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class AuthenBankTypeClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

	final First_ID_AuthenActivity activity;

	public AuthenBankTypeClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		First_ID_AuthenActivity.hideSoftInputFor(activity);
		NoticeDialog.showListViewDialog(activity, "选择所属银行", First_ID_AuthenActivity.getBankTypes(activity), this, null, true);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		First_ID_AuthenActivity.getBankTypeInput(activity).setText(First_ID_AuthenActivity.getBankTypes(activity)[position]);
		NoticeDialog.cancelDialog();
	}
}
