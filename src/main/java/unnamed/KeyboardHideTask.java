/*
 * TimerTask that, when fired, toggles the soft keyboard with HIDE_NOT_ALWAYS through the given
 * InputMethodManager.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.tencent.weibo.sdk.android.component.PublishActivity;

import java.util.TimerTask;

public class KeyboardHideTask extends TimerTask {

    final PublishActivity publishActivity;
    private final InputMethodManager inputMethodManager;

    public KeyboardHideTask(PublishActivity publishActivity, InputMethodManager inputMethodManager){
        this.publishActivity = publishActivity;
        this.inputMethodManager = inputMethodManager;
    }
    @Override
    public void run() {
        // The toggle happens only while the manager reports isActive; otherwise the run does
        // nothing.
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
