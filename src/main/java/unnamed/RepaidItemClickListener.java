/*
 * Tapping a repaid record on the account tab hands the repaid records to
 * AccountActivity.refunded_list and opens them in Message_ListActivity (state "2").
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.entity.Form_DataEntity;
import com.google.gson.Gson;

public class RepaidItemClickListener implements AdapterView.OnItemClickListener {

	final AccountListTask task;

	public RepaidItemClickListener(AccountListTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AccountActivity.refunded_list.clear();
		for (Object entity : AccountActivity.getRepaidEntities(task.activity)) {
			AccountActivity.refunded_list.add(new Gson().fromJson(new Gson().toJson(entity), Form_DataEntity.class));
		}
		task.activity.startActivity(new Intent(task.activity, Message_ListActivity.class).putExtra("state", "2"));
	}
}
