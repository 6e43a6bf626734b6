/*
 * TimerTask that toggles the soft keyboard of the given PublishActivity and then sends a message
 * with what set to 5 through the object returned by PublishActivity.h.
 */
package unnamed;

import android.app.Service;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.tencent.weibo.sdk.android.component.PublishActivity;

import java.util.TimerTask;

public class SoftInputToggleTask extends TimerTask {

    final PublishActivity publishActivity;

    public SoftInputToggleTask(PublishActivity publishActivity){
        this.publishActivity = publishActivity;
    }
    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager)  publishActivity.getSystemService(Service.INPUT_METHOD_SERVICE);
        Log.d("mks", imm.isActive() + "");
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // obtainMessage takes a message from the shared pool, and what is the only field set, so
        // the receiver can tell this message apart only by the value 5.
        Message msg = PublishActivity.h(publishActivity).obtainMessage();
        msg.what = 5;
        PublishActivity.h(publishActivity).sendMessage(msg);
    }
}
