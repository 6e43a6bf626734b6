/*
 * The one-item "手机拍照" dialog of First_ID_Authen_Three_Activity's back photo: item 0 takes a photo for request 34952, then the dialog
 * closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class BackCameraListener implements AdapterView.OnItemClickListener {

	final First_ID_Authen_Three_Activity owner;

	public BackCameraListener(First_ID_Authen_Three_Activity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			GetPicture.getPicFromCamera(34952);
		}
		NoticeDialog.cancelDialog();
	}
}
