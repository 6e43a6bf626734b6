/*
 * Runnable that reloads messages for the fetch task's activity. MessageFetchTask posts it two
 * seconds after it handles each result.
 */
package unnamed;

import com.android.qqxd.loan.MessageCenterActivity;

class DelayedReloadTask implements Runnable {
    DelayedReloadTask(MessageFetchTask mft) {
        this.task = mft;
    }
    final MessageFetchTask task;
    @Override
    public void run() {
        MessageCenterActivity.reloadMessages(task.activity);
    }
}
