/*
 * Posts message 2 to GetLoanqaActivity's handler from a worker thread, so the progress dialog is
 * hidden on the handler's thread.
 */
package unnamed;

import android.os.Message;

class GetLoanqaDoneRunnable implements Runnable {
    final LoanqaChromeClient chromeClient;

    GetLoanqaDoneRunnable(LoanqaChromeClient chromeClient) {
      this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
        // 在工作线程中发一个消息
        Message msg = chromeClient.loanqaActivity.handler.obtainMessage();
        msg.what = 2;
        chromeClient.loanqaActivity.handler.sendMessage(msg);
    }
}
