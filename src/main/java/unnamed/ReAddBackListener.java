/*
 * Click handler that closes the ReAddActivity it was built with, leaving without posting anything.
 */
package unnamed;

import android.view.View;

import com.tencent.weibo.sdk.android.component.ReAddActivity;

/**返回 */
public class ReAddBackListener implements View.OnClickListener {

    final ReAddActivity reAddActivity;

    public ReAddBackListener(ReAddActivity reAddActivity){
        this.reAddActivity = reAddActivity;
    }

    @Override
    public void onClick(View v) {
        reAddActivity.finish();
    }
}
