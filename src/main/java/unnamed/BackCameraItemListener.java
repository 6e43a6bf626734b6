/*
 * The one-item "手机拍照" dialog of TakeIDCard_MakePIcActivity's front slot: item 0 takes a photo for request 0x6666, then the dialog
 * closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class BackCameraItemListener implements AdapterView.OnItemClickListener {

	final FrontClickListener owner;

	public BackCameraItemListener(FrontClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			GetPicture.getPicFromCamera(0x6666);
		}
		NoticeDialog.cancelDialog();
	}
}
