/*
 * Turns message codes into UI changes on the repayment web page, running on the thread that owns
 * the handler: 0 shows the progress dialog, 1 reports a page-load failure, and 2 hides the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.android.qqxd.loan.Online_ReturnMoneyWapActivity;

public class OnlineWapHandler extends Handler{

	final Online_ReturnMoneyWapActivity activity;
	
	public OnlineWapHandler(Online_ReturnMoneyWapActivity a)
	{
		activity = a;
	}
	
	@Override
    public void handleMessage(Message msg) {
		switch (msg.what)
        {
            case 0:
                Online_ReturnMoneyWapActivity.getDialogUtils(activity).pDialogShow(activity, null);
                break;
            case 1:
            	// Code 1 is the value OnlineWapViewClient.onReceivedError sends after it stops the
            	// load; the literal duration 0 equals Toast.LENGTH_SHORT.
            	Toast.makeText(activity, "加载页面失败", 0).show();
            	Online_ReturnMoneyWapActivity.getWebView(activity).setVisibility(View.GONE);
                Online_ReturnMoneyWapActivity.getErrorText(activity).setVisibility(View.VISIBLE);
                break;
            case 2:
                Online_ReturnMoneyWapActivity.getDialogUtils(activity).pDialogHide();
                break;
        }
    }
}
