/*
 * Next button of First_ID_Authen_One_Activity: copies the form's fields into the activity (the
 * contact's phone, name and relationship as document number, document holder and extra input),
 * checks that all are filled in, the network and the login, then stores and runs a
 * SubmitFirstIdTask.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class NextClickListener implements View.OnClickListener {

	final First_ID_Authen_One_Activity activity;

	public NextClickListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		First_ID_Authen_One_Activity.setName(activity, First_ID_Authen_One_Activity.getNameEdit(activity).getText().toString().trim());
		First_ID_Authen_One_Activity.setIdNumber(activity, First_ID_Authen_One_Activity.getIdNumberEdit(activity).getText().toString().trim());
		First_ID_Authen_One_Activity.setBankCardNumber(activity, First_ID_Authen_One_Activity.getBankCardEdit(activity).getText().toString().replaceAll("\\s*", ""));
		First_ID_Authen_One_Activity.setBankName(activity, First_ID_Authen_One_Activity.getBankNameEdit(activity).getText().toString().trim());
		First_ID_Authen_One_Activity.setCity(activity, First_ID_Authen_One_Activity.getCityEdit(activity).getText().toString().trim());
		First_ID_Authen_One_Activity.setDocumentNumber(activity, First_ID_Authen_One_Activity.getDocumentNumberEdit(activity).getText().toString().replaceAll("\\s*", ""));
		First_ID_Authen_One_Activity.setDocumentHolder(activity, First_ID_Authen_One_Activity.getDocumentHolderEdit(activity).getText().toString().trim());
		First_ID_Authen_One_Activity.setExtraInput(activity, First_ID_Authen_One_Activity.getPhoneEdit(activity).getText().toString().trim());
		if ("".equals(First_ID_Authen_One_Activity.getName(activity)) || "".equals(First_ID_Authen_One_Activity.getIdNumber(activity))
				|| "".equals(First_ID_Authen_One_Activity.getBankCardNumber(activity)) || "".equals(First_ID_Authen_One_Activity.getBankName(activity))
				|| "".equals(First_ID_Authen_One_Activity.getCity(activity)) || "".equals(First_ID_Authen_One_Activity.getDocumentNumber(activity))
				|| "".equals(First_ID_Authen_One_Activity.getDocumentHolder(activity)) || "".equals(First_ID_Authen_One_Activity.getExtraInput(activity))) {
			activity.showShortToast("您的信息填写不完整,请检查");
		} else if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("您的网络出错了，请检查网络连接");
		} else if (Constants.TOKEN == null || "".equals(Constants.TOKEN)) {
			activity.showShortToast("登录超时,请重新登录");
			LocationUtils.tokenError(activity);
		} else {
			First_ID_Authen_One_Activity.setAuthenTaskHelper(activity, new SubmitFirstIdTask(activity));
			First_ID_Authen_One_Activity.getAuthenTaskHelper(activity).execute();
		}
	}
}
