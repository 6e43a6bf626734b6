/*
 * Item handler for the preview-only menu FrontClickListener shows once the photo is verified. At
 * click time it picks citizenphoto_url2 when the front flag is 0, and the local front photo path
 * otherwise. It opens Big_PicDialogActivity with that string under "PicURL", or shows a toast when
 * the string is null or empty.
 */
package unnamed;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class BackPhotoPreviewItemListener implements AdapterView.OnItemClickListener {
    final FrontClickListener backClickListener;

    BackPhotoPreviewItemListener(FrontClickListener backClickListener)  {
        this.backClickListener = backClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: { // 查看大图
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
        // The dialog is closed for every position, even one the switch does not handle.
        NoticeDialog.cancelDialog();
    }
}
