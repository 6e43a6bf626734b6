/*
 * Image-loader callback that, once loading finishes, crops the bitmap with ImageUtils.cutBmp and
 * shows it in the activity's front image view; unlike PicLoadListener it shows no progress dialog,
 * and start, failure and cancel keep the SimpleImageLoadingListener defaults.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.utils.ImageUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FrontLoadListener extends SimpleImageLoadingListener{
    final TakeIDCard_MakePIcActivity activity;
    public FrontLoadListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        TakeIDCard_MakePIcActivity.getFrontImageView(activity).setImageBitmap(ImageUtils.cutBmp(loadedImage));
    }
}
