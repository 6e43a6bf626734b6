/*
 * Item-click handler for the loan list. It opens ApplyDetailsActivity with the activity's state
 * plus the id, loan amount, agreement number (as agreementID) and seq of the tapped
 * Form_DataEntity, read from the static form_List.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.ApplyDetailsActivity;
import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.entity.Form_DataEntity;

/**
 * Opens the detail page of the tapped loan entry.
 */
public class FormItemClickListener implements AdapterView.OnItemClickListener {

    final Message_ListActivity activity;

    public FormItemClickListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View menu, int position,
            long id) {
        // List positions are one ahead of form_List indexes, so tapping position 3 reads form_List
        // index 2. Each extra reads that same entry again.
        activity.startActivity(new Intent().setClass(activity,
                ApplyDetailsActivity.class)
                .putExtra("state", activity.state)
                .putExtra("id", ((Form_DataEntity) Message_ListActivity.form_List.get(position - 1)).getId())
                .putExtra("money", ((Form_DataEntity) Message_ListActivity.form_List.get(position - 1)).getLoan_amount())
                .putExtra("agreementID",
                ((Form_DataEntity) Message_ListActivity.form_List.get(position - 1)).getNo())
                .putExtra("seq", ((Form_DataEntity) Message_ListActivity.form_List.get(position - 1)).getSeq()));
    }

}
