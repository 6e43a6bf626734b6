/*
 * Opens the detail screen of a tapped 已还款 row on AccountActivity, passing the row's id, loan
 * amount, agreement number and instalment seq, with the list's status flag as state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.ApplyPaymentDetailsActivity;
import com.android.qqxd.loan.entity.RepaidListEntity;

public class RepaidItemClickListener implements AdapterView.OnItemClickListener {

	final AccountListTask task;

	public RepaidItemClickListener(AccountListTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RepaidListEntity entity = (RepaidListEntity) AccountActivity.getRepaidEntities(task.activity).get(position);
		task.activity.startActivity(new Intent(task.activity, ApplyPaymentDetailsActivity.class)
				.putExtra("state", task.statusFlag)
				.putExtra("id", entity.getId())
				.putExtra("money", entity.getLoan_amount())
				.putExtra("agreementID", entity.getNo())
				.putExtra("seq", entity.getSeq())
				.putExtra("index", "0"));
	}
}
