/*
 * Click handler that opens the bind activity's dialog with id 0 through Activity.showDialog, which
 * builds it via onCreateDialog on first use.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.Submit_Mon_BindActivity;

public class BindDialogClickListener implements OnClickListener{
	final Submit_Mon_BindActivity bindActivity;
	public BindDialogClickListener(Submit_Mon_BindActivity activity){
		bindActivity = activity;
	}

	@Override
	public void onClick(View view) {
		bindActivity.showDialog(0);
	}

}
