/*
 * Handles taps in the front-photo option list of First_ID_Authen_Three_Activity. Position 0 asks
 * GetPicture for a camera photo with its own request code, and position 2 opens
 * Big_PicDialogActivity on uploadPhotoPathFront. Every tap ends by closing the NoticeDialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class FrontPhotoClickListener implements AdapterView.OnItemClickListener {
    final First_ID_Authen_Three_Activity activity;

    public FrontPhotoClickListener(First_ID_Authen_Three_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        switch (arg2) {
            case 0:
                //开始拍照
                GetPicture.getPicFromCamera(26214);
                break;
            case 2:
                //查看大图
                String endPicPathFront = activity.uploadPhotoPathFront;
                // A getFrontState of 0 means the path is checked, and a null or empty one gives a
                // toast; with any other state the path goes to the viewer as is.
                if (First_ID_Authen_Three_Activity.getFrontState(activity) == 0) {//判断是否已经拍照
                    if (endPicPathFront != null && !endPicPathFront.equals("")) {
                        activity.startActivity(new Intent(activity, Big_PicDialogActivity.class).putExtra("PicURL", endPicPathFront));
                    } else {
                        activity.showShortToast("获取图片后点击查看大图");
                    }
                } else {
                    activity.startActivity(new Intent(activity, Big_PicDialogActivity.class).putExtra("PicURL", endPicPathFront));
                }
                break;
            default:
                break;
        }
        NoticeDialog.cancelDialog();
    }
}
