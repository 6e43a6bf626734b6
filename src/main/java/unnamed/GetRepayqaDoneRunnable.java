/*
 * Posts message 2 to GetRepayqaActivity's handler from a worker thread, so the progress dialog is
 * hidden on the handler's thread.
 */
package unnamed;

import android.os.Message;

class GetRepayqaDoneRunnable implements Runnable {
    final RepayqaChromeClient chromeClient;

    GetRepayqaDoneRunnable(RepayqaChromeClient chromeClient) {
      this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        // 在工作线程中发一个消息
        Message msg = chromeClient.repayqaActivity.handler.obtainMessage();
        msg.what = 2;
        chromeClient.repayqaActivity.handler.sendMessage(msg);
    }
}
