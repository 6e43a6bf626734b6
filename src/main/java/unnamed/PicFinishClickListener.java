/*
 * Click handler that finishes the accessory picture activity, with no result set by this handler.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.TakeAccessory_PicActivity;

public class PicFinishClickListener implements OnClickListener{
	final TakeAccessory_PicActivity picActivity;
	public PicFinishClickListener(TakeAccessory_PicActivity activity){
		picActivity = activity;
	}
	@Override
	public void onClick(View view) {
		picActivity.finish();
	}
}
