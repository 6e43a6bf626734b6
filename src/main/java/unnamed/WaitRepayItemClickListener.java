/*
 * Tapping an instalment on the account tab hands the instalments to repay to
 * AccountActivity.refunding_list and opens them in Message_ListActivity (state "1"), where each
 * record opens its details.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.entity.Form_DataEntity;
import com.google.gson.Gson;

public class WaitRepayItemClickListener implements AdapterView.OnItemClickListener {

	final AccountListTask task;

	public WaitRepayItemClickListener(AccountListTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AccountActivity.refunding_list.clear();
		for (Object entity : AccountActivity.getWaitRepayEntities(task.activity)) {
			AccountActivity.refunding_list.add(new Gson().fromJson(new Gson().toJson(entity), Form_DataEntity.class));
		}
		task.activity.startActivity(new Intent(task.activity, Message_ListActivity.class).putExtra("state", "1"));
	}
}
