/*
 * Sends a scanned bank card's recognition data to the server in the background. The bank name and
 * card number recognized on the activity, plus the static marked card image from CardRecoActivity,
 * are posted under "exocr_bank_data". It uses the same TimeOutHandler registration, progress
 * dialog and time checker as the other request tasks.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.network.Network_Exocr_Bank_Data;
import com.android.qqxd.loan.others.TimeOutHandler;

import exocr.bankcard.CardRecoActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VerifyBankCardTask extends AsyncTask {
   final UpdateBankCardActivity activity;
   String returnString = null;
   String retCode = null;
   String retMessage = null;


   public VerifyBankCardTask(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   protected Boolean requestBankData(Void ... params) {
      Network_Exocr_Bank_Data param = new Network_Exocr_Bank_Data();
      // The image comes from a static field on CardRecoActivity, read on the background thread,
      // not from the activity.
      this.returnString = param.exocrBankData("exocr_bank_data", UpdateBankCardActivity.getRecognizedBankName(this.activity), UpdateBankCardActivity.getRecognizedNumber(this.activity), CardRecoActivity.markedCardImage);
      return this.returnString != null?Boolean.valueOf(true):Boolean.valueOf(false);
   }

   protected void handleBankDataResult(Boolean result) {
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
            this.retMessage = retParts.length > 1 ? retParts[1] : "获取失败，请稍后重试";
            // On "OK", the local file at APP_IMAGE_SD_PATH plus "bankimg.jpg" is removed if it
            // exists. Nothing else in the reply is used.
            if(this.retCode.equals("OK")) {
               File file = new File(ConstantsSDPath.APP_IMAGE_SD_PATH + "" + "bankimg" + ".jpg");
               if(file.exists()) {
                  file.delete();
               }
            } else {
               this.activity.showShortToast(this.retMessage);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showShortToast("获取失败，请稍后重试");
         }
      } else {
         this.activity.showShortToast("获取失败，请稍后重试");
      }

   }

   protected Object doInBackground(Object ... params) {
      return this.requestBankData((Void[])params);
   }

   protected void onPostExecute(Object result) {
      this.handleBankDataResult((Boolean)result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
      // Registers the instance returned by getVerifyTask, so the activity must have stored this
      // task before executing it.
      TimeOutHandler.asyn = UpdateBankCardActivity.getVerifyTask(this.activity);
      TimeOutHandler.pDialogUtils = UpdateBankCardActivity.getProgressDialogUtils(this.activity);
      UpdateBankCardActivity.getTimeChecker(this.activity).start();
      UpdateBankCardActivity.getProgressDialogUtils(this.activity).pDialogShow(this.activity, null);
   }
}
