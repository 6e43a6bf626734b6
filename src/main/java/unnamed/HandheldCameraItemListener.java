/*
 * Item handler for the one-entry "手机拍照" menu that BackClickListener shows while the back slot has no picture yet:
 * the only entry takes a photo with the camera under request code 0x8888, then the menu closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class HandheldCameraItemListener implements AdapterView.OnItemClickListener {
	final BackClickListener owner;

	HandheldCameraItemListener(BackClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			GetPicture.getPicFromCamera(0x8888);
		}
		NoticeDialog.cancelDialog();
	}
}
