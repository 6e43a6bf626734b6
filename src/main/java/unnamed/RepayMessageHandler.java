/*
 * Drives the repayment flow on the activity's thread by dispatching on the message code. Code 0
 * starts a repay-order request, 2 hands the pay order to MobileSecurePayer, and 1 reads the
 * payment result string that comes back. Tasks elsewhere send 0 after a card lookup and 2 after an
 * order is created, so this one handler chains those steps through the activity's shared fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.pay.utils.BaseHelper;
import com.android.qqxd.loan.pay.utils.MobileSecurePayer;
import com.android.qqxd.loan.pay.utils.ResultChecker;
import com.android.qqxd.loan.utils.HardwareStateCheck;

import org.json.JSONObject;

public class RepayMessageHandler extends Handler {
	final Online_ReturnMoneySdkActivity activity;

	public RepayMessageHandler(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			// 正常请求还款订单
			if (HardwareStateCheck.isConect(activity)) {
				// The task is stored on the activity before execute, so its onPreExecute can read
				// it back through getQueryTask and register it for timeout handling.
				Online_ReturnMoneySdkActivity.setQueryTask(activity, new CreateRepayOrderTask(activity));
				Online_ReturnMoneySdkActivity.getQueryTask(activity).execute(new Void[0]);
			} else {// 网络不好
				activity.showShortToast("您的网络出错了，请检查网络连接");
			}
		} else if (msg.what == 2) {
			// 连连支付
			String strPayUrl = BaseHelper.toJSONString(Online_ReturnMoneySdkActivity.getPayOrder(activity));
			// The what code 1 passed here is the same code the branch below treats as the payment
			// result, and the activity's handler is the target.
			boolean result = new MobileSecurePayer().pay(strPayUrl, Online_ReturnMoneySdkActivity.getHandler(activity), 1, activity,false);
			Log.i(Online_ReturnMoneySdkActivity.class.getSimpleName(), String.valueOf(result));
		} else if (msg.what == 1) {
			//连连支付结果的回调
			String strRet = ((String) msg.obj);
			JSONObject objContent = BaseHelper.string2JSON(strRet);
			String retCode = objContent.optString("ret_code");
			String retMsg = objContent.optString("ret_msg");
			// Only code 0000 leads to the signature check. Code 2008 shows a dialog only when
			// result_pay is PROCESSING, and any other code shows ret_msg.
			if ("0000".equals(retCode)) {
				// 验签
				ResultChecker resultChecker = new ResultChecker(strRet);
				int rettt = resultChecker.checkSign();
				// Any return value other than 2 is treated as tampered data, so a failed or
				// unknown check never reaches the success screen.
				if (rettt == 2) {// 验签成功
					String result_pay = objContent.optString("result_pay");
					if ("SUCCESS".equalsIgnoreCase(result_pay)) {
						// 支付成功
						Online_ReturnMoneySdkActivity.getQuickPayListText(activity).setVisibility(View.GONE);
						Online_ReturnMoneySdkActivity.getQuickPayList(activity).setVisibility(View.GONE);
						activity.findViewById(R.id.cardPayTitle).setVisibility(View.GONE);
						activity.findViewById(R.id.auth_title).setVisibility(View.GONE);
						activity.findViewById(R.id.quickPayLinearLayout).setVisibility(View.GONE);
						activity.findViewById(R.id.successRemind).setVisibility(View.VISIBLE);
					} else {// 其他状态认为还款失败
						BaseHelper.showDialog(activity, "提示", retMsg,android.R.drawable.ic_dialog_alert);
					}
				} else {
					BaseHelper.showDialog(activity, "提示", "您的订单信息已被非法篡改。",android.R.drawable.ic_dialog_alert);
				}
			} else if ("2008".equals(retCode)) {
				if ("PROCESSING".equalsIgnoreCase(objContent.optString("result_pay"))) {
					// 支付单处理中
				BaseHelper.showDialog(activity, "提示", objContent.optString("ret_msg"),android.R.drawable.ic_dialog_alert);
				}
			} else {
				BaseHelper.showDialog(activity, "提示", retMsg,android.R.drawable.ic_dialog_alert);
			}
		}
	}
}
