/*
 * Posts code 2 to the urgent-apply screen's handler, so the dialog is hidden on the handler's
 * thread rather than on this worker thread.
 */
package unnamed;

import android.os.Message;

class ProgressHideRunnable implements Runnable {
    final ApplyUrgentChromeClient chromeClient;

    ProgressHideRunnable(ApplyUrgentChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        Message message = this.chromeClient.activity.handler.obtainMessage();
        message.what = 2;
        this.chromeClient.activity.handler.sendMessage(message);
    }
}
