/*
 * Wheel change listener for the money picker whose onChanged does nothing; the amount is recorded
 * by CheckMoneyScrollingListener when scrolling ends.
 */
package unnamed;

import com.android.qqxd.loan.CheckMoneyActivity;
import com.android.qqxd.loan.view.OnWheelChangedListener;
import com.android.qqxd.loan.view.WheelView;

public class CheckMoneyChangingListener implements OnWheelChangedListener {
	
	final CheckMoneyActivity checkMoneyActivity;

	public CheckMoneyChangingListener(CheckMoneyActivity checkMoneyActivity) {
		super();
		this.checkMoneyActivity = checkMoneyActivity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

}
