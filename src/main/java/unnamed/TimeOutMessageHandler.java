/*
 * On message 901, cancels the task the request tasks registered in TimeOutHandler.asyn if it is
 * still running, hides the registered progress dialog and shows a poor-network toast. All other
 * messages are ignored.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;

public class TimeOutMessageHandler extends Handler {
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 901:
         if(TimeOutHandler.asyn != null && TimeOutHandler.asyn.getStatus() == AsyncTask.Status.RUNNING) {
            TimeOutHandler.asyn.cancel(true);
            TimeOutHandler.asyn = null;
         }

         if(TimeOutHandler.pDialogUtils != null) {
            TimeOutHandler.pDialogUtils.pDialogHide();
            TimeOutHandler.pDialogUtils = null;
         }

         Toast.makeText(BaseActivity.context, "网络状况差，请重试", 0).show();
         break;
      default:
         break;
      }
   }
}
