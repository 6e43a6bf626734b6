/*
 * Sends a message from the message center in the background. A messageType of 0 posts the
 * activity's input text as a text message, and any other value posts the image at
 * PhotoPathfromLocal. Before running, it puts the activity's message task and dialog into
 * TimeOutHandler's statics, starts the timeout handler and shows the progress dialog. Afterwards
 * it hides the dialog and calls the timeout check.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.MessageCenterActivity;
import com.android.qqxd.loan.network.Netword_SendMessage;
import com.android.qqxd.loan.others.TimeOutHandler;

public class SendMessageTask extends AsyncTask<Void, Void, Boolean> {
    final MessageCenterActivity activity;

    private final int messageType;

    public SendMessageTask(MessageCenterActivity mca, int inputType) {
        this.activity = mca;
        this.messageType = inputType;
    }

    String returnString = null;
    String retCode = null;
    String retMessage = null;

    /**
     * Returns true whenever the network call gives any non-null string; this class never reads the
     * reply's content.
     */
    protected Boolean sendMessage(Void... resources1) {
        boolean hasResult = false;
        Netword_SendMessage netword_SendMessage = new Netword_SendMessage();

        if (messageType == 0) {
            returnString = netword_SendMessage.sendTextMessage("send_message",
                    "text", MessageCenterActivity.getInputText(activity), "");
        } else {
            returnString = netword_SendMessage.sendImgMessage("send_message",
                    "img", "", activity.PhotoPathfromLocal);
        }

        if (returnString != null) {
            hasResult = true;
        }

        return hasResult;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        handleResult(result);
    }

    /**
     * Unlike MessageFetchTask, this handler neither parses the reply nor schedules a reload; it
     * only closes the dialog and runs the timeout check.
     */
    private void handleResult(Boolean result) {
        MessageCenterActivity.getDialogUtils(activity).pDialogHide();
        MessageCenterActivity.getTimeOutHandler(activity).check();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        TimeOutHandler.asyn = MessageCenterActivity.getMessageTask(activity);
        TimeOutHandler.pDialogUtils = MessageCenterActivity.getDialogUtils(activity);

        MessageCenterActivity.getTimeOutHandler(activity).start();
        MessageCenterActivity.getDialogUtils(activity).pDialogShow(activity,
                null);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return sendMessage(voids);
    }
}
