/*
 * Runnable that sends message code 2 to the web activity's handler, which hides the progress
 * dialog. Going through the handler puts the dialog work on the handler's thread rather than the
 * thread that runs this task.
 */
package unnamed;

import android.os.Message;

/**
 * 隐藏dialog的线程
 */
class HideDialogTask implements Runnable{
	final ProgressTitleChromeClient chromeClient;
	
	HideDialogTask(ProgressTitleChromeClient chromeClient) {
		this.chromeClient=chromeClient;
	}
	@Override
	public void run() {
		Message msg = chromeClient.webActivity.handler.obtainMessage();
		msg.what = 2;
		chromeClient.webActivity.handler.sendMessage(msg);
	}

}
