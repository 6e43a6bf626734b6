/*
 * Next button of First_ID_AuthenActivity: copies the form's fields into the activity, checks that
 * all are filled in and a photo is chosen, the network and the login, then stores and runs an
 * AuthenListener.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.First_ID_AuthenActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class AuthenNextClickListener implements View.OnClickListener {

	final First_ID_AuthenActivity activity;

	public AuthenNextClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		First_ID_AuthenActivity.setName(activity, First_ID_AuthenActivity.getNameInput(activity).getText().toString().trim());
		First_ID_AuthenActivity.setWorkInfo(activity, First_ID_AuthenActivity.getWorkInfoInput(activity).getText().toString().trim());
		First_ID_AuthenActivity.setIdNum(activity, First_ID_AuthenActivity.getIdNumInput(activity).getText().toString().trim());
		First_ID_AuthenActivity.setBankCard(activity, First_ID_AuthenActivity.getBankCardInput(activity).getText().toString().replaceAll("\\s*", ""));
		First_ID_AuthenActivity.setBankType(activity, First_ID_AuthenActivity.getBankTypeInput(activity).getText().toString().trim());
		First_ID_AuthenActivity.setBankCity(activity, First_ID_AuthenActivity.getBankCityInput(activity).getText().toString().trim());
		if ("".equals(First_ID_AuthenActivity.getName(activity)) || "".equals(First_ID_AuthenActivity.getWorkInfo(activity))
				|| "".equals(First_ID_AuthenActivity.getIdNum(activity)) || "".equals(First_ID_AuthenActivity.getBankCard(activity))
				|| "".equals(First_ID_AuthenActivity.getBankType(activity)) || "".equals(First_ID_AuthenActivity.getBankCity(activity))) {
			activity.showShortToast("您的信息填写不完整,请检查");
		} else if (First_ID_AuthenActivity.getPhotoState(activity) == 0) {
			activity.showShortToast("请添加照片");
		} else if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("您的网络出错了，请检查网络连接");
		} else if (Constants.TOKEN == null || "".equals(Constants.TOKEN)) {
			activity.showShortToast("登录超时,请重新登录");
			LocationUtils.tokenError(activity);
		} else {
			First_ID_AuthenActivity.setListener(activity, new AuthenListener(activity));
			First_ID_AuthenActivity.getListener(activity).execute();
		}
	}
}
