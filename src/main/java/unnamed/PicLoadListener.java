/*
 * Image-loader callback for the picture slot of TakeIDCard_MakePIcActivity. When loading starts it
 * shows the activity's progress dialog. When loading finishes it hides the dialog and puts a
 * cropped copy of the bitmap into the picture view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PicLoadListener extends SimpleImageLoadingListener{
    final TakeIDCard_MakePIcActivity activity;
    public PicLoadListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The dialog is hidden before the bitmap is cropped, so it is already closed if
        // ImageUtils.cutBmp throws.
        TakeIDCard_MakePIcActivity.getDialogUtils(activity).pDialogHide();
        TakeIDCard_MakePIcActivity.getPicImageView(activity).setImageBitmap(ImageUtils.cutBmp(loadedImage));
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        TakeIDCard_MakePIcActivity.getDialogUtils(activity).pDialogShow(activity, null);
    }
}
