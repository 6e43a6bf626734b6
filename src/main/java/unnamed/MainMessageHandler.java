/*
 * Receives the unread-message count that UnreadMessageTask fetched (obj, a String). It hands the
 * count to every registered MessageCountListerer, shows or hides the badge on the main menu, and
 * schedules the next poll.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.MainActivity;

public class MainMessageHandler extends Handler {

	final MainActivity activity;

	public MainMessageHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String count = (String) msg.obj;
		if (count != null) {
			activity.notifyAllMessage(count);
			if (!count.equals("0") && !count.equals("")) {
				activity.mBadgeView.setText(count);
				activity.mBadgeView.show();
			} else {
				activity.mBadgeView.hide();
			}
		}
		MainActivity.callPostStartDelayed(activity);
	}
}
