package unnamed;

import android.view.View;

import com.android.qqxd.loan.ApplyDetailsActivity;

public class DialogCancelListener implements View.OnClickListener{
	
	final ApplyDetailsActivity activity;
	public DialogCancelListener(ApplyDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if(activity.mDialog != null && activity.mDialog.isShowing()){
			activity.mDialog.cancel();
		}
	}
}
