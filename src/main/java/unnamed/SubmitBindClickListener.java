/*
 * Submit-button handler for the bind screen. It checks the network, reads three text fields into
 * the activity's public cert fields, and requires all three to be non-empty. It also requires a
 * login token before starting RepayRecordSubmitTask. The picture is optional, but if a path is set
 * it must name an existing file whose path contains .jpg.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.Submit_Mon_BindActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

import java.io.File;

public class SubmitBindClickListener implements OnClickListener{
	final Submit_Mon_BindActivity bindActivity;
	public SubmitBindClickListener(Submit_Mon_BindActivity activity){
		bindActivity = activity;
	}

	@Override
	public void onClick(View view) {
		if(HardwareStateCheck.isConect(bindActivity)){
			// Values are not trimmed, so a field of only spaces passes the emptiness check.
			bindActivity.certName=Submit_Mon_BindActivity.getPhoneEdit(bindActivity).getText().toString();
			bindActivity.certNumber=Submit_Mon_BindActivity.getIdCardEdit(bindActivity).getText().toString();
			bindActivity.certAddress=Submit_Mon_BindActivity.getBankCardEdit(bindActivity).getText().toString();
			if(bindActivity.certName==null||bindActivity.certName.equals("")||bindActivity.certNumber==null||bindActivity.certNumber.equals("")||bindActivity.certAddress==null||bindActivity.certAddress.equals("")){
				bindActivity.showShortToast("信息填写不完整，请检查！");
			}else{
				// A missing token shows a toast and calls LocationUtils.tokenError with the
				// app-wide context.
				if(Constants.TOKEN==null||"".equals(Constants.TOKEN)){
					bindActivity.showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(BaseActivity.context);
				}else{
					// The no-picture branch and the valid-picture branch start the same task; only
					// an invalid picture path blocks submission.
					if(Submit_Mon_BindActivity.getPicturePath(bindActivity)==null||Submit_Mon_BindActivity.getPicturePath(bindActivity).equals("")){
						if(Constants.TOKEN==null||"".equals(Constants.TOKEN)){
							bindActivity.showShortToast("登录超时,请重新登录");
							LocationUtils.tokenError(BaseActivity.context);
						}else{
							// The task is stored before execute so that its onPreExecute registers
							// this instance with TimeOutHandler.
							Submit_Mon_BindActivity.setCertificateTask(bindActivity, new RepayRecordSubmitTask(bindActivity));
							Submit_Mon_BindActivity.getCertificateTask(bindActivity).execute();
						}
					}else{
						if(new File(Submit_Mon_BindActivity.getPicturePath(bindActivity)).exists()&&Submit_Mon_BindActivity.getPicturePath(bindActivity).indexOf(".jpg")!=-1){
							if(Constants.TOKEN==null||"".equals(Constants.TOKEN)){
								bindActivity.showShortToast("登录超时,请重新登录");
								LocationUtils.tokenError(BaseActivity.context);
							}else{
								Submit_Mon_BindActivity.setCertificateTask(bindActivity, new RepayRecordSubmitTask(bindActivity));
								Submit_Mon_BindActivity.getCertificateTask(bindActivity).execute();
							}
						}else{
							// A path that is set but missing on disk, or lacks .jpg, asks the user
							// to choose the voucher photo again.
							bindActivity.showLongToast("请重新选择凭证照片！");
						}
					}

				}
			}
		}else{
			bindActivity.showShortToast("您的网络出错了，请检查网络连接");
		}
	}

}
