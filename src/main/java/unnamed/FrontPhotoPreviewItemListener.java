/*
 * Item handler for the one-entry preview menu opened by PicClickListener. It works out the image
 * source the same way the click did, through the camera flag. It then opens Big_PicDialogActivity
 * with that source under the "PicURL" extra, or shows a toast if the source is null or empty.
 */
package unnamed;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class FrontPhotoPreviewItemListener implements AdapterView.OnItemClickListener {
    final PicClickListener clickListener;

    FrontPhotoPreviewItemListener(PicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: { // 查看大图
                TakeIDCard_MakePIcActivity.getPicPath(clickListener.activity);
                String url;
                // The flag is read again at item-click time rather than captured when the menu
                // opened, so a change made in between is picked up.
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
        // Runs for every position, including any the switch does not handle, so the menu always
        // closes.
        NoticeDialog.cancelDialog();
    }
}
