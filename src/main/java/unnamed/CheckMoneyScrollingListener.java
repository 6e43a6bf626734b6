/*
 * Records the chosen amount on the money picker when wheel scrolling stops; starting a scroll does
 * nothing.
 */
package unnamed;

import com.android.qqxd.loan.CheckMoneyActivity;
import com.android.qqxd.loan.view.OnWheelScrollListener;
import com.android.qqxd.loan.view.WheelView;

public class CheckMoneyScrollingListener implements OnWheelScrollListener {
	
	final CheckMoneyActivity checkMoneyActivity;

	public CheckMoneyScrollingListener(CheckMoneyActivity checkMoneyActivity) {
		super();
		this.checkMoneyActivity = checkMoneyActivity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Each wheel item is 100 more than the one before, starting at 500, so item 0 gives "500"
		// and item 3 gives "800"; the amount is stored as a String.
		CheckMoneyActivity.setSelectedMoney(checkMoneyActivity, String.valueOf(CheckMoneyActivity.getWheelView(checkMoneyActivity).getCurrentItem()*100+500));     // 获取滑动结束后所选的钱数

	}

}
