/*
 * Submit handler that checks the photos before starting a PhotoCallback. At least one of the three
 * local paths must be set, and the picture path in particular must point to an existing file. It
 * then requires a network connection and a non-empty Constants.TOKEN. Only then does it create the
 * callback, store it on the activity and call execute. Every failed check ends in a toast and
 * nothing is started.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

import java.io.File;

public class IdCardPhotosSubmitClickListener implements View.OnClickListener {
    final TakeIDCard_MakePIcActivity activity;

    public IdCardPhotosSubmitClickListener(TakeIDCard_MakePIcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Null and empty strings both count as unset; only if all three paths are unset does the
        // outer else show its long toast.
        if ((TakeIDCard_MakePIcActivity.getPicPath(activity) != null && !TakeIDCard_MakePIcActivity.getPicPath(activity).equals(""))
                || (TakeIDCard_MakePIcActivity.getFrontPhotoPath(activity) != null && !TakeIDCard_MakePIcActivity.getFrontPhotoPath(activity).equals(""))
                || (TakeIDCard_MakePIcActivity.getBackPhotoPath(activity) != null && !TakeIDCard_MakePIcActivity.getBackPhotoPath(activity).equals(""))) {
            if (TakeIDCard_MakePIcActivity.getPicPath(activity) != null && !TakeIDCard_MakePIcActivity.getPicPath(activity).equals("")) {
                File f = new File(TakeIDCard_MakePIcActivity.getPicPath(activity));
                // Only the picture path is checked on disk, and ".jpg" may appear anywhere in it,
                // so a path like "a.jpg.tmp" also passes.
                if (f.exists() && TakeIDCard_MakePIcActivity.getPicPath(activity).indexOf(".jpg") != -1) {
                    if (HardwareStateCheck.isConect(activity)) {
                        // A missing or empty token shows a toast and also calls
                        // LocationUtils.tokenError, passing BaseActivity.context rather than this
                        // activity.
                        if (Constants.TOKEN == null || "".equals(Constants.TOKEN)) {
                            activity.showShortToast("登录超时,请重新登录");
                            LocationUtils.tokenError(BaseActivity.context);
                        } else {
                            // The new callback is stored on the activity before execute is called,
                            // so the activity holds the instance that runs.
                            TakeIDCard_MakePIcActivity.setPhotoCallback(activity, new PhotoCallback(activity));
                            TakeIDCard_MakePIcActivity.getPhotoCallback(activity).execute(new Void[0]);
                        }
                    } else {
                        activity.showShortToast("您的网络出错了，请检查网络连接");
                    }
                } else {
                    activity.showLongToast("请先拍持证照");
                }
            } else {
                activity.showLongToast("请先拍持证照");
            }
        } else {
            activity.showLongToast("您尚未操作照片");
        }
    }
}
