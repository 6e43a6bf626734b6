/*
 * Item handler for the retake-or-preview menu FrontClickListener shows for an unverified photo.
 * Position 0 starts a camera capture with GetPicture.getPicFromCamera. Position 1 previews the
 * current image in Big_PicDialogActivity, taken from citizenphoto_url2 or the front photo path
 * according to the front flag. Positions must match the order of the labels array in
 * FrontClickListener.
 */
package unnamed;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class BackPhotoMenuItemListener implements AdapterView.OnItemClickListener {
    final FrontClickListener backClickListener;

    BackPhotoMenuItemListener(FrontClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: { // 重新拍照
                // This value differs from the ones passed by the menu handlers of the other two
                // slots (0x1111, 0x8888).
                GetPicture.getPicFromCamera(0x6666);
            }
            break;
            case 1: { // 查看大图
                TakeIDCard_MakePIcActivity.getFrontPhotoPath(backClickListener.activity);
                String url;
                if (TakeIDCard_MakePIcActivity.getFrontFlag(backClickListener.activity) == 0)
                    url = TakeIDCard_MakePIcActivity.getUserinfo2(backClickListener.activity).getCitizenphoto_url2();
                else
                    url = TakeIDCard_MakePIcActivity.getFrontPhotoPath(backClickListener.activity);
                if (url != null && url.length() > 0)
                    backClickListener.activity.startActivity(new Intent(backClickListener.activity, Big_PicDialogActivity.class)
                            .putExtra("PicURL", url));
                else
                    backClickListener.activity.showShortToast("获取图片后点击查看大图");
            }
            break;
        }
        // Runs after either action and for unhandled positions, so the menu never stays open.
        NoticeDialog.cancelDialog();
    }
}
