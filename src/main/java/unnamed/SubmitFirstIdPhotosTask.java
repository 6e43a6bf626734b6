/*
 * Uploads the three photo paths collected in First_ID_Authen_Three_Activity and applies the server
 * reply. onPreExecute puts the upload task and progress dialog in TimeOutHandler's static slots,
 * starts the time checker and shows the dialog. doInBackground sends the paths. onPostExecute
 * hides the dialog, clears the slots and handles the reply only if the checker's check returns
 * true. On OK, the local user record gets the three paths and submit status 4, and the activity
 * finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_FirstID_Three_Authen;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SubmitFirstIdPhotosTask extends AsyncTask<Void, Void, Boolean> {
    final First_ID_Authen_Three_Activity activity;
    String returnString = null;
    String retCode = null;
    String retMessage = null;
    Userinfo userinfo = null, citizenInfo = null;

    public SubmitFirstIdPhotosTask(First_ID_Authen_Three_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Network_FirstID_Three_Authen net = new Network_FirstID_Three_Authen();
        LogUtils.e("First_ID_Authen_Three_Activity", "准备执行network的endPicPath=" + First_ID_Authen_Three_Activity.getPicPath(activity));
        // The paths go out in the same order they are stored on success: citizenphoto,
        // citizenphoto_data2, then citizenphoto_data3.
        returnString = net.submitFirstIDAuthen("first_citizen_photo_submit", First_ID_Authen_Three_Activity.getPicPath(activity), activity.uploadPhotoPathFront, activity.uploadPhotoPathBack);
        if (returnString != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The dialog is hidden and the static slots are cleared before the check, so they are
        // released even when check returns false and no message is shown.
        First_ID_Authen_Three_Activity.getProgressDialogUtils(activity).pDialogHide();
        //任务完成后，取消超时判断
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        if (First_ID_Authen_Three_Activity.getTimeChecker(activity).check()) {//防止卡
            if (result) {//服务器有返回值
                JSONTokener jsonTokener = new JSONTokener(returnString);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonTokener);
                    String[] retParts = jsonObject.getString("ret").split("::");
                    retCode = retParts[0];
                    // A ret without '::', such as just 'OK', still works: the code is 'OK' and the
                    // message falls back to the generic server-data text.
                    retMessage = retParts.length > 1 ? retParts[1] : "服务器返回数据异常，稍后重试";
                    if (retCode.equals("OK")) {//网络层提交数据成功
                        // The stored record is fetched fresh, changed and written back, so its
                        // other locally kept fields stay as they were.
                        Userinfo info = OperateUserinfoDB.getInstance().getUserinfo();
                        info.setCitizenphoto(First_ID_Authen_Three_Activity.getPicPath(activity));
                        info.setCitizenphoto_data2(activity.uploadPhotoPathFront);
                        info.setCitizenphoto_data3(activity.uploadPhotoPathBack);
                        info.setFirst_submit_status(4);
                        OperateUserinfoDB.getInstance().updateUserinfo(info);
                        activity.showLongToast(retMessage);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else if (retCode.equals("TOKEN_ERROR")) {
                        Toast.makeText(activity, retMessage, Toast.LENGTH_SHORT).show();
                        LocationUtils.tokenError(BaseActivity.context);
                    } else if (retCode.equals("SYS_ERROR")) {//系统错误
                        activity.showLongToast(retMessage);
                    } else {
                        activity.showLongToast(retMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showShortToast("服务器返回数据异常，稍后重试");
                }
            } else {//服务器无返回提示
                activity.showShortToast("服务器无响应，稍后重试");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        TimeOutHandler.asyn = First_ID_Authen_Three_Activity.getUploadTask(activity);
        TimeOutHandler.pDialogUtils = First_ID_Authen_Three_Activity.getProgressDialogUtils(activity);
        First_ID_Authen_Three_Activity.getTimeChecker(activity).start();//用于计算是否卡的时间开始
        First_ID_Authen_Three_Activity.getProgressDialogUtils(activity).pDialogShow(activity, null);
    }
}
