/*
 * Item handler for the retake-or-preview menu BackClickListener shows for an unverified photo.
 * Position 0 asks GetPicture.getPicFromCamera for a new capture. Position 1 opens
 * Big_PicDialogActivity on the back slot's image, from citizenphoto_url3 when the back flag is 0
 * or the local back photo path otherwise. The switch positions depend on the label order in
 * BackClickListener.
 */
package unnamed;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class HandheldPhotoMenuItemListener implements AdapterView.OnItemClickListener {
    final BackClickListener handheldClickListener;

    HandheldPhotoMenuItemListener(BackClickListener handheldClickListener) {
        this.handheldClickListener = handheldClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: { // 重新拍照
                // This value is distinct from the ones the other two slots' menu handlers pass
                // (0x1111, 0x6666).
                GetPicture.getPicFromCamera( 0x8888);
            }
            break;
            case 1: { // 查看大图
                TakeIDCard_MakePIcActivity.getBackPhotoPath(handheldClickListener.activity);
                String url;
                if (TakeIDCard_MakePIcActivity.getBackFlag(handheldClickListener.activity) == 0)
                    url = TakeIDCard_MakePIcActivity.getUserinfo2(handheldClickListener.activity).getCitizenphoto_url3();
                else
                    url = TakeIDCard_MakePIcActivity.getBackPhotoPath(handheldClickListener.activity);
                if (url != null && url.length() > 0)
                    handheldClickListener.activity.startActivity(new Intent( handheldClickListener.activity, Big_PicDialogActivity.class)
                            .putExtra("PicURL", url));
                else
                    handheldClickListener.activity.showShortToast("获取图片后点击查看大图");
            }
            break;
        }
        // The menu is closed after either branch and for unhandled positions too.
        NoticeDialog.cancelDialog();
    }
}
