/*
 * Uploads an identity-card photo set in the background and applies the server's reply to the
 * stored user record. onPreExecute registers the task and the activity's progress dialog in
 * TimeOutHandler's static fields, starts the activity's time checker and shows the dialog.
 * doInBackground posts the three photo paths, and onPostExecute undoes that setup before parsing.
 * The reply's "ret" field holds a code and a message joined by "::", and the code decides whether
 * the user record is updated, the token error path runs, or only the message is shown.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_IDPicture;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PhotoCallback extends AsyncTask {
   final TakeIDCard_MakePIcActivity activity;
   /**
    * Raw server reply; null means the upload call produced nothing, and the Boolean result passed
    * to onPostExecute reports exactly that.
    */
   String returnString = null;
   String retCode = null;
   String retMessage = null;
   Userinfo localUserinfo = null;
   Userinfo netUserinfo = null;


   PhotoCallback(TakeIDCard_MakePIcActivity activity) {
      this.activity = activity;
   }

   protected Boolean submitCitizenPhoto(Void ... params) {
      Network_IDPicture param = new Network_IDPicture();
      // Sends the picture path and the front and back photo paths, all read from the activity,
      // under the "citizen_photo_submit" action.
      this.returnString = param.submitPic("citizen_photo_submit", TakeIDCard_MakePIcActivity.getPicPath(this.activity), TakeIDCard_MakePIcActivity.getFrontPhotoPath(this.activity), TakeIDCard_MakePIcActivity.getBackPhotoPath(this.activity));
      return this.returnString != null?Boolean.valueOf(true):Boolean.valueOf(false);
   }

   protected void handleUploadResult(Boolean result) {
      // Teardown runs before any parsing, so the dialog is hidden and the shared TimeOutHandler
      // slots are cleared for every reply, rejected or not. A null reply gets only this teardown
      // and no message.
      super.onPostExecute(result);
      TakeIDCard_MakePIcActivity.getDialogUtils(this.activity).pDialogHide();
      TakeIDCard_MakePIcActivity.getTimeChecker(this.activity).check();
      TimeOutHandler.asyn = null;
      TimeOutHandler.pDialogUtils = null;
      if(result.booleanValue()) {
         JSONTokener gson = new JSONTokener(this.returnString);

         try {
            JSONObject jsonObj = new JSONObject(gson);
            // For a "ret" of "OK::saved", retCode becomes "OK" and retMessage becomes "saved".
            String[] retParts = jsonObj.getString("ret").split("::");
            this.retCode = retParts[0];
            this.retMessage = retParts.length > 1 ? retParts[1] : "Unexpected server response, please try again";
            if(this.retCode.equals("OK")) {
               Gson gson1 = new Gson();
               // The "citizen" member holds a nested JSON string that Gson maps onto a Userinfo.
               this.netUserinfo = (Userinfo)gson1.fromJson(jsonObj.getString("citizen"), Userinfo.class);
               this.localUserinfo = OperateUserinfoDB.getInstance().getUserinfo();
               // An existing local record keeps its other fields. Only the name, citizen number,
               // photo URLs, bank card number and their verified flags are taken from the server,
               // with citizenphoto, citizenphoto_data2 and citizenphoto_data3 going into the three
               // _url setters.
               if(this.localUserinfo != null) {
                  LogUtils.e("onPostExecute", "netUserInfo=" + this.netUserinfo.toString());
                  this.localUserinfo.setCitizen_name(this.netUserinfo.getCitizen_name());
                  this.localUserinfo.setCitizenno(this.netUserinfo.getCitizenno());
                  this.localUserinfo.setCitizenno_verified(this.netUserinfo.getCitizenno_verified());
                  this.localUserinfo.setCitizenphoto_url(this.netUserinfo.getCitizenphoto());
                  this.localUserinfo.setCitizenphoto_url2(this.netUserinfo.getCitizenphoto_data2());
                  this.localUserinfo.setCitizenphoto_url3(this.netUserinfo.getCitizenphoto_data3());
                  this.localUserinfo.setCitizenphoto_verified(this.netUserinfo.getCitizenphoto_verified());
                  this.localUserinfo.setBankcardno(this.netUserinfo.getBankcardno());
                  this.localUserinfo.setBankcard_verified(this.netUserinfo.getBankcard_verified());
               } else {
                  // With no stored record, the server's Userinfo is saved whole.
                  this.localUserinfo = this.netUserinfo;
               }

               OperateUserinfoDB.getInstance().updateUserinfo(this.localUserinfo);
               this.activity.showLongToast(this.retMessage);
               this.activity.finish();
            } else if(this.retCode.equals("TOKEN_ERROR")) {
               // TOKEN_ERROR shows the server message and then calls LocationUtils.tokenError with
               // the shared BaseActivity context.
               Toast.makeText(this.activity, this.retMessage, 0).show();
               LocationUtils.tokenError(BaseActivity.context);
            } else {
               this.activity.showLongToast(this.retMessage);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showLongToast("提交数据失败，请稍后重试！");
         }
      }

   }

   protected Object doInBackground(Object ... params) {
      return this.submitCitizenPhoto((Void[])params);
   }

   protected void onPostExecute(Object result) {
      this.handleUploadResult((Boolean)result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
      // The registered task is whatever the activity's getter returns, so the activity must store
      // this instance before calling execute for TimeOutHandler to reach it.
      TimeOutHandler.asyn = TakeIDCard_MakePIcActivity.getPhotoCallback(this.activity);
      TimeOutHandler.pDialogUtils = TakeIDCard_MakePIcActivity.getDialogUtils(this.activity);
      TakeIDCard_MakePIcActivity.getTimeChecker(this.activity).start();
      TakeIDCard_MakePIcActivity.getDialogUtils(this.activity).pDialogShow(this.activity, null);
   }
}
