/*
 * Starts the card lookup from the entered card number. A field that is blank after trimming gives
 * a prompt toast; otherwise a QueryCardBinTask is stored on the activity and run.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;

public class CardBinQueryClickListener implements OnClickListener {
	final Online_ReturnMoneySdkActivity activity;

	public CardBinQueryClickListener(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}
	@Override
	public void onClick(View arg0) {
		if(Online_ReturnMoneySdkActivity.getCardNoEdit(activity).getText().toString().trim()==null||
				Online_ReturnMoneySdkActivity.getCardNoEdit(activity).getText().toString().trim().equals("")){
			activity.showLongToast("请输入银行卡号！");
		}else{
			// The task is stored before execute because its onPreExecute reads itself back through
			// getPayCallback for timeout tracking.
			Online_ReturnMoneySdkActivity.setPayCallback(activity, new QueryCardBinTask(activity));
			Online_ReturnMoneySdkActivity.getPayCallback(activity).execute(new Void[0]);
		}
	}
}
