/*
 * Submit-button handler for an accessory picture. It runs a chain of checks and starts the upload
 * task only when all of them pass, showing a toast at the first failure.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.TakeAccessory_PicActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.HardwareStateCheck;

import java.io.File;

public class AccessoryPicSubmitClickListener implements OnClickListener{
	final TakeAccessory_PicActivity picActivity;
	public AccessoryPicSubmitClickListener(TakeAccessory_PicActivity activity){
		picActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// The checks run in this order: image path set, title entered, file exists with .jpg in
		// its path, network up, login token present.
		if(TakeAccessory_PicActivity.getImagePath(picActivity)==null||TakeAccessory_PicActivity.getImagePath(picActivity).equals("")){
			picActivity.showLongToast("您尚未操作照片");
		}else{
			File imageFile = new File(TakeAccessory_PicActivity.getImagePath(picActivity));
			// The title text is stored through setLocalPath; the upload task reads it back with
			// getLocalPath.
			TakeAccessory_PicActivity.setLocalPath(picActivity, TakeAccessory_PicActivity.getTitleEdit(picActivity).getText().toString());
			if(TakeAccessory_PicActivity.getLocalPath(picActivity)==null||TakeAccessory_PicActivity.getLocalPath(picActivity).equals("")){
				picActivity.showLongToast("请添加标题信息");
			}else{
				// indexOf matches .jpg anywhere in the path, so a name like a.jpg.png also passes.
				if(!imageFile.exists()||TakeAccessory_PicActivity.getImagePath(picActivity).indexOf(".jpg")==-1){
					picActivity.showLongToast("您尚未操作照片");
				}else{
					if (!HardwareStateCheck.isConect(picActivity)) {
						picActivity.showShortToast("您的网络出错了，请检查网络连接");
					} else {
						if (Constants.TOKEN == null || Constants.TOKEN.length() <= 0) {
							picActivity.showShortToast("登录超时,请重新登录");
						} else {
							// The task is stored on the activity before execute because its
							// onPreExecute reads it back to register with TimeOutHandler.
							TakeAccessory_PicActivity.setAccessoryListener(picActivity, new AccessoryPicSubmitTask(picActivity));
							TakeAccessory_PicActivity.getAccessoryListener(picActivity).execute();
						}
					}
				}
			}
		}
	}
}
