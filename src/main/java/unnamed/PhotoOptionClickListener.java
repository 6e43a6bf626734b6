/*
 * Handles taps in the first photo's option list of First_ID_Authen_Three_Activity. Position 0 asks
 * GetPicture for a camera photo, and position 1 opens Big_PicDialogActivity on the path from
 * getFirstPicPath. Unlike the front and back listeners, the viewer sits at position 1, not 2.
 * Every tap ends by closing the NoticeDialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class PhotoOptionClickListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Three_Activity activity;

    public PhotoOptionClickListener(First_ID_Authen_Three_Activity activity) {
        this.activity = activity;
    }

    /* 从下拉菜单中选择资料 */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        switch (arg2) {
            case 0:
                //开始拍照
                GetPicture.getPicFromCamera(4369);
                break;
            case 1:
                //查看大图
                String endPicPath = First_ID_Authen_Three_Activity.getFirstPicPath(activity);
                // Both state branches run the same null-or-empty check, so whatever
                // getFirstPicState returns, a missing path gives the toast instead of opening the
                // viewer.
                if (First_ID_Authen_Three_Activity.getFirstPicState(activity) == 0) {//判断是否已经拍照
                    if (endPicPath != null && !endPicPath.equals("")) {
                        activity.startActivity(new Intent(activity, Big_PicDialogActivity.class).putExtra("PicURL", endPicPath));
                    } else {
                        activity.showShortToast("获取图片后点击查看大图");
                    }
                } else {
                    if (endPicPath != null && !endPicPath.equals("")) {
                        activity.startActivity(new Intent(activity, Big_PicDialogActivity.class).putExtra("PicURL", endPicPath));
                    } else {
                        activity.showShortToast("获取图片后点击查看大图");
                    }
                }
                break;
            default:
                break;
        }
        NoticeDialog.cancelDialog();
    }
}
