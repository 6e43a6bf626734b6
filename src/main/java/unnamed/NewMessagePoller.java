/*
 * Background poll of MessageCenterActivity: asks the server for the messages newer than the last
 * query time and hands the reply to the activity's handler (MessageListHandler).
 */
package unnamed;

import android.os.Message;

import com.android.qqxd.loan.MessageCenterActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Netword_GetMessage;

public class NewMessagePoller implements Runnable {
    final MessageCenterActivity activity;

    public NewMessagePoller(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Netword_GetMessage getMessage = new Netword_GetMessage();
        String maxTime = MessageCenterActivity.getRequestMaxTime(activity);
        String returnString;
        if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
            returnString = getMessage.getLoginAfterMessage("get_new_message", maxTime);
        } else {
            returnString = getMessage.getLoginBeforeMessage("get_new_message", maxTime);
        }
        Message msg = MessageCenterActivity.getHandler(activity).obtainMessage(0, returnString);
        MessageCenterActivity.getHandler(activity).sendMessage(msg);
    }
}
