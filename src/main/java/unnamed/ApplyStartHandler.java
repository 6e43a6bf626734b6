/*
 * ApplyActivity's static APPLYHANDLER_HANDLER. It gets 0 when the apply screen opens logged in
 * without a notice and 1 after the update dialog closes; the screen has then loaded all it shows,
 * so both messages only close a notice dialog still open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.view.NoticeDialog;

public class ApplyStartHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			NoticeDialog.cancelDialog();
		}
	}
}
