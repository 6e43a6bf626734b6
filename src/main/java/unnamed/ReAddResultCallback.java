/*
 * Handles the reply to a repost request. An expired result only shows its error message and leaves
 * ReAddActivity open. Any other result shows a success toast or the error message and then closes
 * the activity.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.component.ReAddActivity;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class ReAddResultCallback implements HttpCallback {

    final ReAddActivity reAddActivity;

    public ReAddResultCallback(ReAddActivity reAddActivity){
        this.reAddActivity = reAddActivity;
    }

    @Override
    public void onResult(Object object) {
        ModelResult result = (ModelResult) object;
        if (result == null) {
            Toast.makeText(reAddActivity, "转播失败", Toast.LENGTH_SHORT).show();
            reAddActivity.finish();
            return;
        }
        // Expiry is checked before success, so an expired result never finishes the activity.
        if (result.isExpires()) {
            Toast.makeText(reAddActivity, result.getError_message(), Toast.LENGTH_SHORT).show();
        } else {
            if (result.isSuccess()) {
                Toast.makeText(reAddActivity, "转播成功", Toast.LENGTH_SHORT).show();
                reAddActivity.finish();
            } else {
                Toast.makeText(reAddActivity, result.getError_message(), Toast.LENGTH_SHORT).show();
                reAddActivity.finish();
            }
        }
    }
}
