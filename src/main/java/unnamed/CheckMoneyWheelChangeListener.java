/*
 * A second wheel change listener for the money picker; onChanged is empty, so attaching it only
 * holds a reference to the activity.
 */
package unnamed;

import com.android.qqxd.loan.CheckMoneyActivity;
import com.android.qqxd.loan.view.OnWheelChangedListener;
import com.android.qqxd.loan.view.WheelView;

public class CheckMoneyWheelChangeListener implements OnWheelChangedListener {
	
	final CheckMoneyActivity checkMoneyActivity;

	public CheckMoneyWheelChangeListener(CheckMoneyActivity checkMoneyActivity) {
		super();
		this.checkMoneyActivity = checkMoneyActivity;
	}

	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}

}
