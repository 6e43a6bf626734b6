/*
 * Single click handler for the other-repayment screen that dispatches on the clicked view's id.
 * Back closes the activity. Submit validates the form and starts OtherRepayRecordSubmitTask. The
 * date field opens dialog 0, and the voucher picture opens a source dialog served by
 * OtherPicSourceItemClickListener. Form values are written into public fields of the activity,
 * which the task later reads in the background.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.Submit_Mon_otherActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.view.NoticeDialog;

import java.io.File;

public class OtherSubmitClickListener implements OnClickListener{
	final Submit_Mon_otherActivity otherActivity;
	public OtherSubmitClickListener(Submit_Mon_otherActivity activity){
		otherActivity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.SObackButton:
			otherActivity.finish();
			break;
		case R.id.submitButton:
			if(HardwareStateCheck.isConect(otherActivity)){
				// Fields are trimmed, so input of only spaces counts as empty. The reason comes
				// from the field returned by getPeriodEdit, and the period from the one returned
				// by getDateEdit.
				otherActivity.amount=Submit_Mon_otherActivity.getAmountEdit(otherActivity).getText().toString().trim();
				otherActivity.reason=Submit_Mon_otherActivity.getPeriodEdit(otherActivity).getText().toString().trim();
				otherActivity.period=Submit_Mon_otherActivity.getDateEdit(otherActivity).getText().toString().trim();
				if(otherActivity.amount==null||otherActivity.amount.equals("")||otherActivity.reason==null||otherActivity.reason.equals("")||otherActivity.period==null||otherActivity.period.equals("")){
					otherActivity.showShortToast("信息填写不完整，请检查！");
				}else{
					// The picture is optional. With no path the record is sent without it; with a
					// path, that path must name an existing file and contain .jpg.
					if(Submit_Mon_otherActivity.getPicPath(otherActivity)==null||Submit_Mon_otherActivity.getPicPath(otherActivity).equals("")){
						// A missing token shows a toast and also calls LocationUtils.tokenError,
						// whereas the accessory submit only shows a toast.
						if(Constants.TOKEN==null||"".equals(Constants.TOKEN)){
							otherActivity.showShortToast("登录超时,请重新登录");
							LocationUtils.tokenError(BaseActivity.context);
						}else{
							// The task is stored before execute so that its onPreExecute can
							// register this instance with TimeOutHandler.
							Submit_Mon_otherActivity.setRequestTask(otherActivity, new OtherRepayRecordSubmitTask(otherActivity));
							Submit_Mon_otherActivity.getRequestTask(otherActivity).execute();
						}
					}else{
						if(new File(Submit_Mon_otherActivity.getPicPath(otherActivity)).exists()&&Submit_Mon_otherActivity.getPicPath(otherActivity).indexOf(".jpg")!=-1){
							if(Constants.TOKEN==null||"".equals(Constants.TOKEN)){
								otherActivity.showShortToast("登录超时,请重新登录");
								LocationUtils.tokenError(BaseActivity.context);
							}else{
								Submit_Mon_otherActivity.setRequestTask(otherActivity, new OtherRepayRecordSubmitTask(otherActivity));
								Submit_Mon_otherActivity.getRequestTask(otherActivity).execute();
							}
						}else{
							otherActivity.showLongToast("请重新选择凭证照片！");
						}
					}
				}
			}else{
				otherActivity.showShortToast("您的网络出错了，请检查网络连接");
			}break;
		case R.id.DateEdit3:
			otherActivity.showDialog(0);
			break;
		case R.id.certificatePic:
			final String picPath = Submit_Mon_otherActivity.getPicPath(otherActivity);
			// The large-view entry is listed only when a picture exists, so the item listener sees
			// positions 0 to 2 in that case and 0 to 1 otherwise.
			if(picPath!=null&&picPath.length()>0){
				try {
					OnItemClickListener itemListener = new OtherPicSourceItemClickListener(this);
					NoticeDialog.showListViewDialog(otherActivity, "选择图片位置", new String[]{"手机拍照","手机相册","预览大图"}, itemListener, null, true);
				} catch (Exception e) {
					otherActivity.showShortToast("操作图片出现问题");
				}
			}else{
				try {
					OnItemClickListener itemListener = new OtherPicSourceItemClickListener(this);
					NoticeDialog.showListViewDialog(otherActivity, "选择图片位置", new String[]{"手机拍照","手机相册"}, itemListener, null, true);
				} catch (Exception e) {
					otherActivity.showShortToast("操作图片出现问题");
				}
			}
			break;
		}
	}

}
