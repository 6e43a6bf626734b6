/*
 * Photo of First_ID_AuthenActivity: hides the keyboard and offers "手机拍照/手机相册"; the camera
 * answers under request code 4369, the gallery under 8738, and the activity crops the picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.First_ID_AuthenActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.view.NoticeDialog;

public class PhotoClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

	final First_ID_AuthenActivity activity;

	public PhotoClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		First_ID_AuthenActivity.hideSoftInputFor(activity);
		NoticeDialog.showListViewDialog(activity, "选择图片位置", new String[] { "手机拍照", "手机相册" }, this, null, true);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			GetPicture.getPicFromCamera(4369);
		} else if (position == 1) {
			GetPicture.getPicFromPicLib(8738);
		}
		NoticeDialog.cancelDialog();
	}
}
