/*
 * Handles taps in the back-photo option list of First_ID_Authen_Three_Activity. Position 0 asks
 * GetPicture for a camera photo, and position 2 opens Big_PicDialogActivity on the activity's
 * uploadPhotoPathBack. Every tap, matched or not, ends by closing the NoticeDialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class BackPhotoClickListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Three_Activity activity;

    public BackPhotoClickListener(First_ID_Authen_Three_Activity activity) {
        this.activity = activity;
    }

    /* 从下拉菜单中选择资料 */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        switch (arg2) {
            case 0:
                //开始拍照
                GetPicture.getPicFromCamera(34952);
                break;
            case 2:
                //查看大图
                String endPicPathBack = activity.uploadPhotoPathBack;
                // When getBackState is 0, the path is checked first, so a null or empty path gives
                // a toast instead of the viewer; with any other state the path goes to the viewer
                // without that check.
                if (First_ID_Authen_Three_Activity.getBackState(activity) == 0) {//判断是否已经拍照
                    if (endPicPathBack != null && !endPicPathBack.equals("")) {
                        activity.startActivity(new Intent(activity, Big_PicDialogActivity.class).putExtra("PicURL", endPicPathBack));
                    } else {
                        activity.showShortToast("获取图片后点击查看大图");
                    }
                } else {
                    activity.startActivity(new Intent(activity, Big_PicDialogActivity.class).putExtra("PicURL", endPicPathBack));
                }
                break;
            default:
                break;
        }
        NoticeDialog.cancelDialog();
    }
}
