/*
 * Click handler for the slot read through getFrontFlag and getFrontPhotoPath. With flag 0 the
 * image comes from userinfo2's citizenphoto_url2, and otherwise from the local front photo path.
 * It follows PicClickListener's pattern: no image gives a single camera option handled by
 * BackCameraItemListener. A verified photo gives a preview-only menu for
 * BackPhotoPreviewItemListener, and any other state a retake-or-preview menu for
 * BackPhotoMenuItemListener.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class FrontClickListener implements View.OnClickListener {
    final TakeIDCard_MakePIcActivity activity;

    public FrontClickListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TakeIDCard_MakePIcActivity.getFrontPhotoPath(activity);
        String url;
        if (TakeIDCard_MakePIcActivity.getFrontFlag(activity) == 0)
            url = TakeIDCard_MakePIcActivity.getUserinfo2(activity).getCitizenphoto_url2();
        else
            url = TakeIDCard_MakePIcActivity.getFrontPhotoPath(activity);
        // Null and empty are both treated as no image yet.
        if (url != null && url.length() > 0) {
            if (TakeIDCard_MakePIcActivity.getUserinfo2(activity).getCitizenphoto_verified() == 1) {
                try {
                    NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"预览大图"}, new BackPhotoPreviewItemListener(this), null, true);
                } catch (Exception e) {
                    activity.showShortToast("操作图片出现问题");
                }
            } else {
                try {
                    NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"重新拍照", "预览大图"}, new BackPhotoMenuItemListener(this), null, true);
                } catch (Exception e) {
                    activity.showShortToast("操作图片出现问题");
                }
            }
        } else {
            try {
                NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"手机拍照"}, new BackCameraItemListener(this), null, true);
            } catch (Exception e) {
                activity.showShortToast("操作图片出现问题");
            }
        }
    }
}
