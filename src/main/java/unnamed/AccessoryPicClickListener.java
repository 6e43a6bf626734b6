/*
 * Click handler for the accessory picture. It first copies the activity's image path into its path
 * field. It then either offers a three-entry source dialog or opens the full-size viewer,
 * depending on the activity's picture-source value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.Big_PicDialogActivity;
import com.android.qqxd.loan.TakeAccessory_PicActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class AccessoryPicClickListener implements OnClickListener{
	final TakeAccessory_PicActivity picActivity;
	public AccessoryPicClickListener(TakeAccessory_PicActivity activity){
		picActivity = activity;
	}
	@Override
	public void onClick(View view) {
		// The copy runs on every click, so the viewer branch below and the dialog's third entry
		// both read the current image path.
		TakeAccessory_PicActivity.setPath(picActivity, TakeAccessory_PicActivity.getImagePath(picActivity));
		// Source 0 lets the user pick camera, album or large view. Any other value skips the
		// choice and opens the viewer, or shows a toast asking for an image first when the path is
		// null.
		if (TakeAccessory_PicActivity.getPicSource(picActivity) == 0) {
			OnItemClickListener itemListener = new AccessoryPicSourceItemClickListener(this);
			NoticeDialog.showListViewDialog(picActivity, "选择图片位置", new String[] { "手机拍照", "手机相册", "查看大图" }, itemListener, null, true);
		} else {
			if(TakeAccessory_PicActivity.getPath(picActivity)!=null)
				picActivity.startActivity(new Intent(picActivity,Big_PicDialogActivity.class).putExtra("PicURL", TakeAccessory_PicActivity.getPath(picActivity)));
			else
				picActivity.showShortToast("获取图片后点击查看大图");
		}
	}
	
}
