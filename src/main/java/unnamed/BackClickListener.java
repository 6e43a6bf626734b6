/*
 * Click handler for the third photo slot, read through getBackFlag and getBackPhotoPath: flag 0
 * takes userinfo2's citizenphoto_url3, and any other value the local back photo path. With no
 * image it offers a camera-only option handled by HandheldCameraItemListener. A verified photo
 * gets a preview-only menu for HandheldPhotoPreviewItemListener, and any other state a
 * retake-or-preview menu for HandheldPhotoMenuItemListener.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class BackClickListener implements View.OnClickListener {
    final TakeIDCard_MakePIcActivity activity;

    public BackClickListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TakeIDCard_MakePIcActivity.getBackPhotoPath(activity);
        String url;
        if (TakeIDCard_MakePIcActivity.getBackFlag(activity) == 0)
            url = TakeIDCard_MakePIcActivity.getUserinfo2(activity).getCitizenphoto_url3();
        else
            url = TakeIDCard_MakePIcActivity.getBackPhotoPath(activity);
        if (url != null && url.length() > 0) {
            // All three slots read the same citizenphoto_verified flag, so once it is 1 none of
            // them offers a retake.
            if (TakeIDCard_MakePIcActivity.getUserinfo2(activity).getCitizenphoto_verified() == 1) {
                try {
                    NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"预览大图"}, new HandheldPhotoPreviewItemListener( BackClickListener.this), null, true);
                } catch (Exception e) {
                    activity.showShortToast("操作图片出现问题");
                }
            } else {
                try {
                    NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"重新拍照", "预览大图"}, new HandheldPhotoMenuItemListener( BackClickListener.this), null, true);
                } catch (Exception e) {
                    activity.showShortToast("操作图片出现问题");
                }
            }
        } else {
            try {
                NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[]{"手机拍照"}, new HandheldCameraItemListener( BackClickListener.this), null, true);
            } catch (Exception e) {
                activity.showShortToast("操作图片出现问题");
            }
        }
    }
}
