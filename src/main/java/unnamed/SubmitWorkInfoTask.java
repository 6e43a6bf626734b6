/*
 * Submits the work information form in the background. doInBackground copies the role, company,
 * province, city, district, address and contact phone from the activity into a new Userinfo and
 * returns the server reply. onPostExecute hands that reply to WorkInfoActivity.dispatchReturnMsg.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.WorkInfoActivity;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_WorkInfo;
import com.android.qqxd.loan.others.TimeOutHandler;

public class SubmitWorkInfoTask extends AsyncTask<Void, Void, String> {
   final WorkInfoActivity activity;


   public SubmitWorkInfoTask(WorkInfoActivity activity) {
      this.activity = activity;
   }

   protected String doInBackground(Void ... params) {
      Userinfo userinfo = new Userinfo();
      userinfo.setSocialrole(WorkInfoActivity.getSocialrole(this.activity));
      userinfo.setCompany(WorkInfoActivity.getCompany(this.activity));
      userinfo.setCompany_province(WorkInfoActivity.getCompanyProvince(this.activity));
      userinfo.setCompany_city(WorkInfoActivity.getCompanyCity(this.activity));
      userinfo.setCompany_district(WorkInfoActivity.getCompanyDistrict(this.activity));
      userinfo.setCompany_address(WorkInfoActivity.getAddress(this.activity));
      userinfo.setCompany_contactphone(WorkInfoActivity.getContactPhone(this.activity));
      // The reply is passed on as returned, with no parsing done here.
      return (new Network_WorkInfo()).workSubmit(userinfo);
   }

   protected void onPostExecute(String result) {
      super.onPostExecute(result);
      WorkInfoActivity.getProgressDialogUtils(this.activity).pDialogHide();
      TimeOutHandler.asyn = null;
      TimeOutHandler.pDialogUtils = null;
      // Unlike the other request tasks, the reply is handled only when the time checker's check
      // returns true. Otherwise the dialog is hidden and the reply is dropped.
      if(WorkInfoActivity.getTimeChecker(this.activity).check()) {
         WorkInfoActivity.deliverReturnMsg(this.activity, result);
      }

   }

   protected void onPreExecute() {
      super.onPreExecute();
      // Registration goes through getSubmitTask, so the stored task must be this instance for
      // TimeOutHandler's handler to cancel it.
      TimeOutHandler.asyn = WorkInfoActivity.getSubmitTask(this.activity);
      TimeOutHandler.pDialogUtils = WorkInfoActivity.getProgressDialogUtils(this.activity);
      WorkInfoActivity.getTimeChecker(this.activity).start();
      WorkInfoActivity.getProgressDialogUtils(this.activity).pDialogShow(this.activity, null);
   }
}
