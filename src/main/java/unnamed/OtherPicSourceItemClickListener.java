/*
 * Handles the choice made in the voucher-picture dialog of the other-repayment screen: camera
 * capture, album picking, or opening the current picture in the large-image viewer. The dialog is
 * closed afterwards.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.Submit_Mon_otherActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

class OtherPicSourceItemClickListener implements OnItemClickListener{
	final OtherSubmitClickListener outerListener;
	OtherPicSourceItemClickListener(OtherSubmitClickListener listener){
		outerListener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Position 2 is only offered when a picture path already exists, but the check below still
		// guards it.
		switch (position) {
		case 0:
			GetPicture.getPicFromCamera(0x6666);
			break;
		case 1:
			GetPicture.getPicFromPicLib(0x7777);
			break;
		case 2:
			final String picPath = Submit_Mon_otherActivity.getPicPath(outerListener.otherActivity);
			// Both null and empty paths count as having no picture.
			if(picPath!=null&&picPath.length()>0){
				outerListener.otherActivity.startActivity(new Intent(outerListener.otherActivity,Big_PicDialogActivity.class).putExtra("PicURL", picPath));
			}else{
				outerListener.otherActivity.showShortToast("获取图片后点击查看大图");
			}
			break;
		default:
			break;
		}
		// Closes the dialog after any position, including positions with no action.
		NoticeDialog.cancelDialog();
	}

}
