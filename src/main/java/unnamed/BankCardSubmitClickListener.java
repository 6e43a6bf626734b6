/*
 * Checks the bank card form and starts the bank card change request. The card number, bank type
 * and area text are stored on the activity through setToken, setUserCode and setCityName, and
 * BankQueryTask later reads them back through the matching getters.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class BankCardSubmitClickListener implements View.OnClickListener {
   final UpdateBankCardActivity activity;


   public BankCardSubmitClickListener(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      UpdateBankCardActivity.setToken(this.activity, UpdateBankCardActivity.getCardNoEdit(this.activity).getText().toString());
      UpdateBankCardActivity.setUserCode(this.activity, UpdateBankCardActivity.getBankTypeEdit(this.activity).getText().toString());
      UpdateBankCardActivity.setCityName(this.activity, UpdateBankCardActivity.getBankAreaEdit(this.activity).getText().toString());
      // All three fields must be non-null and non-empty; if any is missing, only the
      // incomplete-information toast shows.
      if(UpdateBankCardActivity.getToken(this.activity) != null && !UpdateBankCardActivity.getToken(this.activity).equals("") && UpdateBankCardActivity.getUserCode(this.activity) != null && !UpdateBankCardActivity.getUserCode(this.activity).equals("") && UpdateBankCardActivity.getCityName(this.activity) != null && !UpdateBankCardActivity.getCityName(this.activity).equals("")) {
         if(HardwareStateCheck.isConect(this.activity)) {
            // A network connection and a non-empty Constants.TOKEN are both needed before any
            // request is sent. An empty token sends the user through LocationUtils.tokenError.
            if(Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
               // The task is stored on the activity before execute because its onPreExecute
               // fetches itself through getBankTask to register with TimeOutHandler.
               UpdateBankCardActivity.setBankTask(this.activity, new BankQueryTask(this.activity));
               UpdateBankCardActivity.getBankTask(this.activity).execute(new Void[0]);
            } else {
               this.activity.showShortToast("登录超时,请重新登录");
               LocationUtils.tokenError(BaseActivity.context);
            }
         } else {
            this.activity.showShortToast("您的网络出错了，请检查网络连接");
         }
      } else {
         this.activity.showShortToast("信息填写不完整");
      }

   }
}
