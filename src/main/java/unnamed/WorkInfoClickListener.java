/*
 * Work info field of First_ID_AuthenActivity: hides the keyboard and opens a list dialog of the
 * job types (array_duty, as WorkInfoActivity uses); the chosen one goes into the field and the
 * activity's work info, and the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_AuthenActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.view.NoticeDialog;

public class WorkInfoClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

	final First_ID_AuthenActivity activity;

	public WorkInfoClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		First_ID_AuthenActivity.hideSoftInputFor(activity);
		NoticeDialog.showListViewDialog(activity, "请选择职务", activity.getResources().getStringArray(R.array.array_duty), this, null, true);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		First_ID_AuthenActivity.setWorkInfo(activity, activity.getResources().getStringArray(R.array.array_duty)[position]);
		First_ID_AuthenActivity.getWorkInfoInput(activity).setText(First_ID_AuthenActivity.getWorkInfo(activity));
		NoticeDialog.cancelDialog();
	}
}
