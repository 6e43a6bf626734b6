/*
 * The next button of First_ID_Authen_One_Activity: it takes the fields into the screen, checks
 * that all are filled and the contact phone is valid, and submits them with SubmitFirstIdTask.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class NextClickListener implements View.OnClickListener {

	final First_ID_Authen_One_Activity activity;

	public NextClickListener(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	private static String text(android.widget.EditText e) {
		return e.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		First_ID_Authen_One_Activity a = activity;
		First_ID_Authen_One_Activity.setName(a, text(First_ID_Authen_One_Activity.getNameEdit(a)));
		First_ID_Authen_One_Activity.setIdNumber(a, text(First_ID_Authen_One_Activity.getIdNumberEdit(a)));
		First_ID_Authen_One_Activity.setBankCardNumber(a, text(First_ID_Authen_One_Activity.getBankCardEdit(a)));
		First_ID_Authen_One_Activity.setBankName(a, text(First_ID_Authen_One_Activity.getBankNameEdit(a)));
		First_ID_Authen_One_Activity.setCity(a, text(First_ID_Authen_One_Activity.getCityEdit(a)));
		First_ID_Authen_One_Activity.setDocumentHolder(a, text(First_ID_Authen_One_Activity.getDocumentHolderEdit(a)));
		First_ID_Authen_One_Activity.setDocumentNumber(a, text(First_ID_Authen_One_Activity.getDocumentNumberEdit(a)));
		First_ID_Authen_One_Activity.setExtraInput(a, text(First_ID_Authen_One_Activity.getPhoneEdit(a)));
		if (First_ID_Authen_One_Activity.getName(a).length() == 0
				|| First_ID_Authen_One_Activity.getIdNumber(a).length() == 0
				|| First_ID_Authen_One_Activity.getBankCardNumber(a).length() == 0
				|| First_ID_Authen_One_Activity.getBankName(a).length() == 0
				|| First_ID_Authen_One_Activity.getCity(a).length() == 0
				|| First_ID_Authen_One_Activity.getDocumentHolder(a).length() == 0
				|| First_ID_Authen_One_Activity.getDocumentNumber(a).length() == 0) {
			a.showShortToast("请填写完整信息");
			return;
		}
		if (!DataVerifyUtils.verifyTelNumFormat(First_ID_Authen_One_Activity.getDocumentNumber(a))) {
			a.showShortToast("请输入正确的电话号码");
			return;
		}
		if (!HardwareStateCheck.isConect(a)) {
			a.showShortToast("网络无法连接，请稍后再试");
		} else if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
			SubmitFirstIdTask task = new SubmitFirstIdTask(a);
			First_ID_Authen_One_Activity.setAuthenTaskHelper(a, task);
			task.execute();
		} else {
			a.showShortToast("登录超时,请重新登录");
			LocationUtils.tokenError(BaseActivity.context);
		}
	}
}
