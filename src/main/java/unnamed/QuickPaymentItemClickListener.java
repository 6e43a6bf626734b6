/*
 * Handles a tap on a saved quick-pay card. It copies that card's agreement number, card number and
 * bank name into the activity and, when online, starts a repay-order request for that card.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.entity.QuickPayment;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class QuickPaymentItemClickListener implements OnItemClickListener {
	final Online_ReturnMoneySdkActivity activity;

	public QuickPaymentItemClickListener(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// arg2 is the tapped row position, which indexes the same list the adapter draws from.
		QuickPayment qp = (QuickPayment) Online_ReturnMoneySdkActivity.getQuickPayments(activity).get(arg2);
		Online_ReturnMoneySdkActivity.setContractNo(activity, qp.getNo_agree());
		Online_ReturnMoneySdkActivity.setBankCode(activity, qp.getCard_no());
		Online_ReturnMoneySdkActivity.setReturnUrl(activity, qp.getBank_name());
		if(HardwareStateCheck.isConect(activity)){
			// The task is stored before execute so that its onPreExecute can fetch itself through
			// getCardTask.
			Online_ReturnMoneySdkActivity.setCardTask(activity, new CreateRepayOrderWithCardTask(activity));
			Online_ReturnMoneySdkActivity.getCardTask(activity).execute(new Void[0]);
		}else{//网络不好
			activity.showShortToast("您的网络出错了，请检查网络连接");
		}
	}
}
