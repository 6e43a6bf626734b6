/*
 * The one-item "手机拍照" dialog of TakeIDCard_MakePIcActivity's picture slot: item 0 takes a photo for request 0x1111, then the dialog
 * closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class PicCameraItemListener implements AdapterView.OnItemClickListener {

	final PicClickListener owner;

	public PicCameraItemListener(PicClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			GetPicture.getPicFromCamera(0x1111);
		}
		NoticeDialog.cancelDialog();
	}
}
