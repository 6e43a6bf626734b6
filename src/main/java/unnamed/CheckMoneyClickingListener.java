/*
 * Moves the money wheel to a tapped item by passing that item's index and true to setCurrentItem;
 * the stored activity is never used.
 */
package unnamed;

import com.android.qqxd.loan.CheckMoneyActivity;
import com.android.qqxd.loan.view.OnWheelClickedListener;
import com.android.qqxd.loan.view.WheelView;

public class CheckMoneyClickingListener implements OnWheelClickedListener {
	
	final CheckMoneyActivity checkMoneyActivity;

	public CheckMoneyClickingListener(CheckMoneyActivity checkMoneyActivity) {
		super();
		this.checkMoneyActivity = checkMoneyActivity;
	}


	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);
	}

}
