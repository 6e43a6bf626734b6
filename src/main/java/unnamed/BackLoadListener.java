/*
 * Image-loader callback that, once loading finishes, crops the bitmap with ImageUtils.cutBmp and
 * shows it in the activity's back image view; it shows no progress dialog, and every other loading
 * event keeps the SimpleImageLoadingListener default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BackLoadListener extends SimpleImageLoadingListener{
    final TakeIDCard_MakePIcActivity activity;
    public BackLoadListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        TakeIDCard_MakePIcActivity.getBackImageView(activity).setImageBitmap(ImageUtils.cutBmp(loadedImage));
    }
}
