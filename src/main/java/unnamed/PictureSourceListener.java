/*
 * Item listener of the "选择图片位置" dialog of MessageCenterActivity: 0 takes a photo (request
 * 4369), 1 picks one from the gallery (request 39321); then the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.MessageCenterActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class PictureSourceListener implements OnItemClickListener {
    final MessageCenterActivity activity;

    public PictureSourceListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                GetPicture.getPicFromCamera(4369);
                break;
            case 1:
                GetPicture.getPicFromPicLib(39321);
                break;
            default:
                break;
        }
        NoticeDialog.cancelDialog();
    }
}
