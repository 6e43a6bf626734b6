/*
 * Timer task that sets the capture screen's tip to green with a prompt to centre the ID card front
 * or back side up, chosen by the activity's front flag, then clears the pending-tip flag.
 */
package unnamed;

import android.util.Log;

import exocr.idcard.CaptureActivity;

import java.util.TimerTask;

public class TipUpdateTask extends TimerTask {
	final CaptureActivity captureActivity;
	@Override
	public void run() {
		// 0xff00ff00 is opaque green in ARGB.
		CaptureActivity.tipViewOf(captureActivity).setTipColor(0xff00ff00);
		if(CaptureActivity.isFront(captureActivity))
		{
			CaptureActivity.tipViewOf(captureActivity).setTipText("请将身份证放在屏幕中央，正面朝上");
			Log.d(CaptureActivity.logTag(), "正面");
		}else
		{
			CaptureActivity.tipViewOf(captureActivity).setTipText("请将身份证放在屏幕中央，背面朝上");
			Log.d(CaptureActivity.logTag(), "反面");
		}
		CaptureActivity.setTipPending(captureActivity, false);
	}
	
	public TipUpdateTask(CaptureActivity activity) {
		super();
		captureActivity = activity;
	}

}
