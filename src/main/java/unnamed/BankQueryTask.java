/*
 * Submits a changed bank card to the server and, on success, saves it locally and returns it to
 * the calling screen. onPreExecute registers this task and the dialog with TimeOutHandler and
 * starts the time checker. doInBackground sends the request, and onPostExecute clears that state
 * before reading the "code::message" value in "ret".
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.BankCardInfoActivity;
import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_ChangeBankCardMessage;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BankQueryTask extends AsyncTask {
   final UpdateBankCardActivity activity;
   String returnString = null;
   String retCode = null;
   String retMessage = null;


   BankQueryTask(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   protected Boolean submitBankCard(Void ... params) {
      Network_ChangeBankCardMessage param = new Network_ChangeBankCardMessage();
      // These are the three values BankCardSubmitClickListener stored from the form: the card number
      // through setToken, the bank type through setUserCode and the area through setCityName.
      this.returnString = param.submitBankCardMessage("bankcard_change", UpdateBankCardActivity.getToken(this.activity), UpdateBankCardActivity.getUserCode(this.activity), UpdateBankCardActivity.getCityName(this.activity));
      return this.returnString != null?Boolean.valueOf(true):Boolean.valueOf(false);
   }

   protected void handleSubmitResult(Boolean result) {
      super.onPostExecute(result);
      UpdateBankCardActivity.getProgressDialogUtils(this.activity).pDialogHide();
      UpdateBankCardActivity.getTimeChecker(this.activity).check();
      TimeOutHandler.asyn = null;
      TimeOutHandler.pDialogUtils = null;
      if(result.booleanValue()) {
         JSONTokener gson = new JSONTokener(this.returnString);

         try {
            JSONObject jsonObj = new JSONObject(gson);
            String[] retParts = jsonObj.getString("ret").split("::");
            this.retCode = retParts[0];
            this.retMessage = retParts.length > 1 ? retParts[1] : "";
            if(this.retCode.equals("OK")) {
               Userinfo userinfo = new Userinfo();
               // The stored record is loaded from OperateUserinfoDB and updated in place with the
               // new card number, bank type and area. The fresh Userinfo built on the line before
               // is replaced at once.
               userinfo = OperateUserinfoDB.getInstance().getUserinfo();
               userinfo.setBankcardno(UpdateBankCardActivity.getToken(this.activity));
               userinfo.setBanktype(UpdateBankCardActivity.getUserCode(this.activity));
               userinfo.setBankarea(UpdateBankCardActivity.getCityName(this.activity));
               OperateUserinfoDB.getInstance().save(userinfo);
               // The calling screen receives the card number and bank type as the "bankCardNum"
               // and "bankType" extras, with result code -1.
               Intent intent = new Intent(this.activity, BankCardInfoActivity.class);
               intent.putExtra("bankCardNum", UpdateBankCardActivity.getToken(this.activity));
               intent.putExtra("bankType", UpdateBankCardActivity.getUserCode(this.activity));
               this.activity.setResult(-1, intent);
               this.activity.finish();
            } else if(this.retCode.equals("TOKEN_ERROR")) {
               Toast.makeText(this.activity, this.retMessage, 0).show();
               LocationUtils.tokenError(BaseActivity.context);
            } else {
               this.activity.showShortToast(this.retMessage);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

         // Runs after every parsed reply and after a JSONException, so the screen also closes
         // after TOKEN_ERROR or any other code.
         this.activity.finish();
      } else {
         // A null reply keeps the screen open and shows a submit-failed toast.
         this.activity.showShortToast("提交数据失败，稍后请重试");
      }

   }

   protected Object doInBackground(Object ... params) {
      return this.submitBankCard((Void[])params);
   }

   protected void onPostExecute(Object result) {
      this.handleSubmitResult((Boolean)result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
      TimeOutHandler.asyn = UpdateBankCardActivity.getBankTask(this.activity);
      TimeOutHandler.pDialogUtils = UpdateBankCardActivity.getProgressDialogUtils(this.activity);
      UpdateBankCardActivity.getTimeChecker(this.activity).start();
      UpdateBankCardActivity.getProgressDialogUtils(this.activity).pDialogShow(this.activity, null);
   }
}
