/*
 * Click handler for the picture slot that chooses which option menu
 * NoticeDialog.showListViewDialog shows. The image source depends on the activity's camera flag: 0
 * takes the citizen photo URL from userinfo2, and any other value takes the local picture path.
 * With no image, a single camera option goes to PicCameraItemListener. A verified photo (flag 1)
 * gets a preview-only menu, and any other state a retake-or-preview menu.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class PicClickListener implements View.OnClickListener {
    final TakeIDCard_MakePIcActivity activity;

    public PicClickListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url;
        if (TakeIDCard_MakePIcActivity.getCameraFlag(activity) == 0) {
            url = TakeIDCard_MakePIcActivity.getUserinfo2(activity).getCitizenphoto_url();
        } else {
            url = TakeIDCard_MakePIcActivity.getPicPath(activity);
        }
        // Null and empty strings both count as no image yet.
        if (url != null && url.length() > 0) {
            if (TakeIDCard_MakePIcActivity.getUserinfo2(activity).getCitizenphoto_verified() == 1) {
                try {
                    NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"预览大图"}, new FrontPhotoPreviewItemListener(this), null, true);
                } catch (Exception e) {
                    activity.showShortToast("图片操作失败");
                }
            } else {
                try {
                    NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"重新拍照", "预览大图"}, new FrontPhotoMenuItemListener(this), null, true);
                } catch (Exception e) {
                    activity.showShortToast("图片操作失败");
                }
            }
        } else {
            try {
                NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"手机拍照"}, new PicCameraItemListener(this), null, true);
            } catch (Exception e) {
                activity.showShortToast("图片操作失败");
            }
        }
    }
}
