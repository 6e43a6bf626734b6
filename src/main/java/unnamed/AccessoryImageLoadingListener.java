/*
 * Image-loader callback that takes a bitmap once it has finished loading, passes it through
 * ImageUtils.cutBmp and shows the result on the accessory activity's picture view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.android.qqxd.loan.TakeAccessory_PicActivity;
import com.android.qqxd.loan.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class AccessoryImageLoadingListener extends SimpleImageLoadingListener{
	final TakeAccessory_PicActivity picActivity;
	public AccessoryImageLoadingListener(TakeAccessory_PicActivity activity){
		picActivity = activity;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Only the completion callback is overridden, so failed or cancelled loads keep
		// SimpleImageLoadingListener's empty handling.
		TakeAccessory_PicActivity.getPicView(picActivity).setImageBitmap(ImageUtils.cutBmp(loadedImage));
	}
}
