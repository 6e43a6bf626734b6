/*
 * Item handler for the two-entry menu PicClickListener shows for an unverified photo. Position 0
 * starts a new camera capture through GetPicture.getPicFromCamera. Position 1 opens
 * Big_PicDialogActivity on the current image, as FrontPhotoPreviewItemListener does. Positions
 * follow the order of the labels array in PicClickListener, so reordering that array changes which
 * action runs.
 */
package unnamed;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class FrontPhotoMenuItemListener implements AdapterView.OnItemClickListener {
    final PicClickListener clickListener;

    FrontPhotoMenuItemListener(PicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: { // 重新拍照
                // This value differs from the ones the other two slots' menu handlers pass
                // (0x6666, 0x8888).
                GetPicture.getPicFromCamera(0x1111);
            }
            break;
            case 1: { // 查看大图
                TakeIDCard_MakePIcActivity.getPicPath(clickListener.activity);
                String url;
                if (TakeIDCard_MakePIcActivity.getCameraFlag(clickListener.activity) == 0)
                    url = TakeIDCard_MakePIcActivity.getUserinfo2(clickListener.activity).getCitizenphoto_url();
                else
                    url = TakeIDCard_MakePIcActivity.getPicPath(clickListener.activity);
                if (url != null && url.length() > 0)
                    clickListener.activity.startActivity(new Intent(clickListener.activity, Big_PicDialogActivity.class)
                            .putExtra("PicURL", url));
                else
                    clickListener.activity.showShortToast("获取图片后点击查看大图");
            }
            break;
        }
        // Closed after either action; the capture is started before the menu is dismissed.
        NoticeDialog.cancelDialog();
    }
}
