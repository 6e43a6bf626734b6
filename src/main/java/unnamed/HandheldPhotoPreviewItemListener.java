/*
 * Item handler for the preview-only menu BackClickListener shows once the photo is verified. On
 * position 0 it reads the source again at click time: citizenphoto_url3 when the back flag is 0,
 * and the local back photo path otherwise. It opens Big_PicDialogActivity with that source as the
 * "PicURL" extra; a null or empty source gives a toast instead.
 */
package unnamed;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class HandheldPhotoPreviewItemListener implements AdapterView.OnItemClickListener {
    final BackClickListener handheldClickListener;

    HandheldPhotoPreviewItemListener(BackClickListener handheldClickListener) {
        this.handheldClickListener = handheldClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: { // 查看大图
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
        // Closes the menu whichever position was tapped, including ones the switch ignores.
        NoticeDialog.cancelDialog();
    }
}
