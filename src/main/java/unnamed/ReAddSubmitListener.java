/*
 * Click handler that starts the repost by calling reAddWeibo on the ReAddActivity it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.tencent.weibo.sdk.android.component.ReAddActivity;

/**发表信息 */
public class ReAddSubmitListener implements View.OnClickListener {

    final ReAddActivity reAddActivity;

    public ReAddSubmitListener(ReAddActivity reAddActivity){
        this.reAddActivity = reAddActivity;
    }

    @Override
    public void onClick(View v) {
        reAddActivity.reAddWeibo();
    }
}
