/*
 * Posted with a delay by MessageCenterActivity: starts the next background poll.
 */
package unnamed;

import com.android.qqxd.loan.MessageCenterActivity;

public class MessageCenterRefresher implements Runnable {
    final MessageCenterActivity activity;

    public MessageCenterRefresher(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageCenterActivity.reloadMessages(activity);
    }
}
