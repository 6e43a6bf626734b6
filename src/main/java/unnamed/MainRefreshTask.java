/*
 * Posted by MainActivity two seconds after each unread-count reply; it starts the next poll.
 */
package unnamed;

import com.android.qqxd.loan.MainActivity;

public class MainRefreshTask implements Runnable {

	final MainActivity activity;

	public MainRefreshTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.callStart(activity);
	}
}
