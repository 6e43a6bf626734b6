/*
 * Handles the choice made in the accessory picture-source dialog. It records a mode on the
 * activity and then starts camera capture, starts album picking, or opens the large-image viewer.
 * The dialog is closed afterwards in every case.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.TakeAccessory_PicActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class AccessoryPicSourceItemClickListener implements OnItemClickListener {
	final AccessoryPicClickListener outerListener;
	AccessoryPicSourceItemClickListener(AccessoryPicClickListener listener){
		outerListener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions follow the dialog's entries in order: 0 is camera, 1 is album, 2 is view
		// large. The mode set here (1, 2 or 0) is later sent as the last argument of the upload
		// request.
		switch (position) {
		case 0:
			TakeAccessory_PicActivity.setMode(outerListener.picActivity, 1);
			GetPicture.getPicFromCamera(0x1111);
			break;
		case 1:
			TakeAccessory_PicActivity.setMode(outerListener.picActivity, 2);
			GetPicture.getPicFromPicLib(0x2222);
			break;
		case 2:
			TakeAccessory_PicActivity.setMode(outerListener.picActivity, 0);
			// Viewing still needs a path; without one the user is told to fetch an image first.
			if(TakeAccessory_PicActivity.getPath(outerListener.picActivity)!=null){
				outerListener.picActivity.startActivity(new Intent(outerListener.picActivity, Big_PicDialogActivity.class).putExtra("PicURL",TakeAccessory_PicActivity.getPath(outerListener.picActivity)));
			}
			else{
				outerListener.picActivity.showShortToast("获取图片后点击查看大图");
			}
			break;
		default:
			break;
		}
		// This runs after every branch, including unknown positions, so the list dialog never
		// stays open.
		NoticeDialog.cancelDialog();
	}
	
}
