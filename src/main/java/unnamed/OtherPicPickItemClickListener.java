/*
 * The receipt-photo menu of Submit_Mon_otherActivity while no photo is chosen yet: 0 takes one with
 * the camera, 1 picks one from the gallery (request codes 0x6666 and 0x7777, which the activity's
 * onActivityResult reads).
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class OtherPicPickItemClickListener implements OnItemClickListener {
	final OtherSubmitClickListener outerListener;

	OtherPicPickItemClickListener(OtherSubmitClickListener listener) {
		outerListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			GetPicture.getPicFromCamera(0x6666);
			break;
		case 1:
			GetPicture.getPicFromPicLib(0x7777);
			break;
		default:
			break;
		}
		NoticeDialog.cancelDialog();
	}
}
