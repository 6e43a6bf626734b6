/*
 * When run, sends message code 1001 to the capture activity's handler, which then does the work on
 * that handler's thread.
 */
package unnamed;

import exocr.idcard.CaptureActivity;

public class HandlerMessageTask implements Runnable{
	final CaptureActivity captureActivity;
	public HandlerMessageTask(CaptureActivity activity) {
		super();
		captureActivity = activity;
	}
	
	@Override
	public void run() {
		CaptureActivity.handlerOf(captureActivity).obtainMessage(1001).sendToTarget();
	}
}
