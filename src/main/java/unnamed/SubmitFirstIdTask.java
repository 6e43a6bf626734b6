/*
 * Submits eight values read from First_ID_Authen_One_Activity. On an OK reply, it merges the
 * returned citizen record into the local user record, saves a first contact and moves on to
 * First_ID_Authen_Two_Activity. onPreExecute starts the time checker, puts the progress dialog and
 * task helper in TimeOutHandler's static slots and shows the dialog. doInBackground sends the
 * values, and onPostExecute hides the dialog, clears the slots and parses the reply. Any failure,
 * from no reply to a bad JSON body, ends in a toast with the activity left open.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.data.OperateContactinfoDB;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Contactinfo;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_FirstID_One_Authen;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SubmitFirstIdTask extends AsyncTask<Void, Void, Boolean> {
    final First_ID_Authen_One_Activity activity;
    String returnString = null;
    String retCode = null;
    String retMessage = null;
    Userinfo userinfo = null, citizenInfo = null;

    /**
     * The constructor is package-private, so only code in package unnamed can create this task.
     */
    SubmitFirstIdTask(First_ID_Authen_One_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        returnString = new Network_FirstID_One_Authen().submitFirstIDAuthen("first_citizen_verify", First_ID_Authen_One_Activity.getName(activity), First_ID_Authen_One_Activity.getIdNumber(activity), First_ID_Authen_One_Activity.getBankCardNumber(activity), First_ID_Authen_One_Activity.getBankName(activity), First_ID_Authen_One_Activity.getCity(activity), First_ID_Authen_One_Activity.getDocumentHolder(activity), First_ID_Authen_One_Activity.getDocumentNumber(activity), First_ID_Authen_One_Activity.getExtraInput(activity));
        if (returnString != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogHide();
        //任务完成后，取消超时判断
        TimeOutHandler.pDialogUtils = null;
        TimeOutHandler.asyn = null;
        // check runs after the slots are cleared, and its return value is not used, so the reply
        // is handled in every case.
        First_ID_Authen_One_Activity.getTimeChecker(activity).check();
        if (result) {
            JSONTokener jsonTokener = new JSONTokener(returnString);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonTokener);
                String[] retParts = jsonObject.getString("ret").split("::");
                retCode = retParts[0];
                // Without '::', the code is the whole ret value and the message falls back to the
                // generic failure text.
                retMessage = retParts.length > 1 ? retParts[1] : "提交数据失败，请稍后重试！";
                if (retCode.equals("OK")) {
                    // A missing citizen key throws JSONException and lands in the catch, giving
                    // the failure toast even though ret was OK.
                    String citizen = jsonObject.getString("citizen");
                    citizenInfo = new Gson().fromJson(citizen, Userinfo.class);
                    userinfo = OperateUserinfoDB.getInstance().getUserinfo();
                    // When a local record exists, only five fields are copied into it and its
                    // submit status becomes 2. Otherwise the parsed server object is stored as is,
                    // and no status is set here.
                    if (userinfo != null) {
                        userinfo.setCitizen_name(citizenInfo.getCitizen_name());
                        userinfo.setCitizenno_verified(citizenInfo.getCitizenno_verified());
                        userinfo.setCitizenno(citizenInfo.getCitizenno());
                        userinfo.setBankcard_verified(citizenInfo.getBankcard_verified());
                        userinfo.setBankcardno(citizenInfo.getBankcardno());
                        userinfo.setFirst_submit_status(2);
                    } else {
                        userinfo = citizenInfo;
                    }

                    OperateUserinfoDB.getInstance().updateUserinfo(userinfo);
                    // The contact saved with seq 1 reuses three submitted values: the document
                    // holder as name, the document number as phone and the extra input as
                    // relationship.
                    Contactinfo conInfo = new Contactinfo();
                    conInfo.setContactphone(First_ID_Authen_One_Activity.getDocumentNumber(activity));
                    conInfo.setName(First_ID_Authen_One_Activity.getDocumentHolder(activity));
                    conInfo.setSeq(1);
                    conInfo.setRelationship(First_ID_Authen_One_Activity.getExtraInput(activity));
                    OperateContactinfoDB.getInstance().save(conInfo);
                    activity.showLongToast(retMessage);
                    // Calling finish after starting the next screen keeps this one out of the back
                    // stack.
                    activity.startActivity(new Intent(activity, First_ID_Authen_Two_Activity.class));
                    activity.finish();
                } else if (retCode.equals("TOKEN_ERROR")) {
                    Toast.makeText(activity, retMessage, Toast.LENGTH_SHORT).show();
                    LocationUtils.tokenError(BaseActivity.context);
                } else {
                    activity.showLongToast(retMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showLongToast("提交数据失败，请稍后重试！");
            }

        } else {
            activity.showLongToast("提交数据失败，请稍后重试！");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        First_ID_Authen_One_Activity.getTimeChecker(activity).start();
        TimeOutHandler.pDialogUtils = First_ID_Authen_One_Activity.getPDialogUtils(activity);
        TimeOutHandler.asyn = First_ID_Authen_One_Activity.getAuthenTaskHelper(activity);
        First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogShow(activity, null);
    }
}
