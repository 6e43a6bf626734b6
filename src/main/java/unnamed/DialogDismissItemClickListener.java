/*
 * Closes the bank-list dialog when any row is tapped, whichever row it is.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.view.NoticeDialog;

class DialogDismissItemClickListener implements OnItemClickListener {
	/**
	 * Holds the creating listener, but onItemClick never reads it.
	 */
	final BankListClickListener listener;

	DialogDismissItemClickListener(BankListClickListener bankListClickListener) {
		listener = bankListClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NoticeDialog.cancelDialog();
	}
}
