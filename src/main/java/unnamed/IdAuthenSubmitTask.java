/*
 * Sends the second identity-authentication step (job, occupation, company province, city,
 * district, unit and phone) to the server on a worker thread, then acts on the reply on the UI
 * thread. onPreExecute starts the activity's time checker, registers its progress dialog with
 * TimeOutHandler and shows it. doInBackground makes the request. onPostExecute hides the dialog,
 * clears the TimeOutHandler statics, runs the time check and reads the "ret" field as
 * CODE::message. On OK it copies the form values into the stored user record and moves on to the
 * third step; other codes only show the message.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_FirstID_Two_Authen;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IdAuthenSubmitTask extends AsyncTask<Void, Void, Boolean> {

    final First_ID_Authen_Two_Activity activity;
    /**
     * Raw server reply, written in doInBackground and read in onPostExecute; null means the
     * request returned nothing.
     */
    String returnString = null;
    String retCode = null;
    String retMessage = null;
    Userinfo userinfo = null;
    Userinfo savedUserinfo = null;

    public IdAuthenSubmitTask(First_ID_Authen_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        Network_FirstID_Two_Authen networkFirstIDTwoAuthen = new Network_FirstID_Two_Authen();
        // Sends the marriage option (index+1), the children option (index) and the life radius
        // (km) together with the form values, which are read through the activity's static accessors.
        returnString = networkFirstIDTwoAuthen.submitFirstIDAuthen(
                "first_info_submit", activity.selectedPosition, 
                activity.selectedState, First_ID_Authen_Two_Activity.getJob(activity), First_ID_Authen_Two_Activity
                        .getOccupation(activity), First_ID_Authen_Two_Activity.getProvince(activity), First_ID_Authen_Two_Activity.getCity(activity), 
                        First_ID_Authen_Two_Activity.getDistrict(activity), First_ID_Authen_Two_Activity.getUnit(activity), First_ID_Authen_Two_Activity.getPhone(activity), 
                        activity.selectedText);
        // Only a null reply counts as failure, so any non-null string, even one that is not JSON,
        // goes to onPostExecute as success.
        if (returnString == null) {

            return false;
        } else {
            return true;
        }

    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        // The dialog is hidden and the timeout registration is cleared before the result is
        // examined, so this happens on every outcome.
        First_ID_Authen_Two_Activity.getPDialogUtils(activity).pDialogHide();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        First_ID_Authen_Two_Activity.getTimeChecker(activity).check();

        if (isSuccess) {
            JSONTokener returnTokener = new JSONTokener(returnString);
            JSONObject object;

            try {
                object = (JSONObject) returnTokener.nextValue();
                // ret has the form CODE::message, so a value such as "OK::done" gives the code OK
                // and the toast text done.
                String[] retParts = object.getString("ret").split("::");
                retCode = retParts[0];
                retMessage = retParts.length > 1 ? retParts[1] : "提交数据失败，请稍后重试！";

                if (retCode.equals("OK")) {

                    // The local record is written only after the server has answered OK, so the
                    // stored company fields match what was accepted.
                    Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
                    userinfo.setSocialrole(First_ID_Authen_Two_Activity.getJob(activity));
                    userinfo.setCompany(First_ID_Authen_Two_Activity.getOccupation(activity));
                    userinfo.setCompany_province(First_ID_Authen_Two_Activity.getProvince(activity));
                    userinfo.setCompany_city(First_ID_Authen_Two_Activity.getCity(activity));
                    userinfo.setCompany_district(First_ID_Authen_Two_Activity.getDistrict(activity));
                    userinfo.setCompany_address(First_ID_Authen_Two_Activity.getUnit(activity));
                    userinfo.setCompany_contactphone(First_ID_Authen_Two_Activity.getPhone(activity));
                    // The submit status is set to 3 in the same update as the company fields,
                    // before the record is saved.
                    userinfo.setFirst_submit_status(3);
                    OperateUserinfoDB.getInstance().updateUserinfo(userinfo);

                    activity.showLongToast(retMessage);
                    // Finishing this activity after starting the third step means Back does not
                    // return to the form that was already submitted.
                    activity.startActivity(new Intent(activity,First_ID_Authen_Three_Activity.class));
                    activity.finish();
                } else if (retCode.equals("TOKEN_ERROR")) {
                    Toast.makeText(activity, retMessage, Toast.LENGTH_SHORT).show();
                    // Token expiry is passed to LocationUtils with the shared BaseActivity context
                    // rather than this activity.
                    LocationUtils.tokenError(BaseActivity.context);
                } else {
                    activity.showLongToast(retMessage);
                }

            } catch (JSONException | ClassCastException e) {
                // A reply that does not parse is only logged, and no toast is shown to the user.
                e.printStackTrace();
            }

        } else {
            // Used when the request returned null.
            activity.showLongToast("提交数据失败，请稍后重试！");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Starts the timer before the request; the matching check() call is in onPostExecute.
        First_ID_Authen_Two_Activity.getTimeChecker(activity).start();
        TimeOutHandler.pDialogUtils = First_ID_Authen_Two_Activity.getPDialogUtils(activity);
        First_ID_Authen_Two_Activity.getPDialogUtils(activity).pDialogShow(activity, null);
    }
}
