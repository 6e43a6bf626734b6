/*
 * Sends the ID card fields recognized in First_ID_Authen_One_Activity, together with the two
 * captured card images, to the server and reacts to the reply. onPreExecute puts the activity's
 * task and progress dialog in TimeOutHandler's static slots, starts the time checker and shows the
 * dialog. doInBackground makes the network call off the UI thread. onPostExecute hides the dialog,
 * clears those slots and parses the reply. An OK code only deletes the two card image files from
 * the app image folder; any other code is shown as a toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.network.Network_Exocr_Citizen_Data;
import com.android.qqxd.loan.others.TimeOutHandler;

import exocr.idcard.CaptureActivity;

import java.io.File;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ExocrCitizenDataTask extends AsyncTask<Void, Void, Boolean> {
    final First_ID_Authen_One_Activity activity;
    String returnString = null;
    String retCode = null;
    String retMessage = null;

    public ExocrCitizenDataTask(First_ID_Authen_One_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The result only records whether any text came back; the text itself stays in
        // returnString for onPostExecute.
        returnString = new Network_Exocr_Citizen_Data().exocrCitizenData("exocr_citizen_data", First_ID_Authen_One_Activity.getIdCardResult(activity).cardnum, First_ID_Authen_One_Activity.getIdCardResult(activity).name, First_ID_Authen_One_Activity.getIdCardResult(activity).nation, First_ID_Authen_One_Activity.getIdCardResult(activity).sex, First_ID_Authen_One_Activity.getIdCardResult(activity).address, First_ID_Authen_One_Activity.getIdCardResult(activity).birth, CaptureActivity.IDCardFaceImage, CaptureActivity.IDCardFrontFullImage);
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
        // The value returned by check is not used here, unlike in SubmitFirstIdPhotosTask, so the
        // reply is processed whatever check returns.
        First_ID_Authen_One_Activity.getTimeChecker(activity).check();
        //任务完成后，取消超时判断
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        if (result) {
            JSONTokener jsonTokener = new JSONTokener(returnString);
            JSONObject jsonObject;
            try {
                jsonObject = (JSONObject) jsonTokener.nextValue();
                // The ret value is split on '::' into code and message, so 'OK::done' gives OK and
                // done. Without '::' the index 1 lookup throws, and the catch below shows the
                // generic toast.
                retCode = jsonObject.getString("ret").split("::")[0];
                retMessage = jsonObject.getString("ret").split("::")[1];
                if (retCode.equals("OK")) {
                    //删除获取到的照片
                    File faceFile = new File(ConstantsSDPath.APP_IMAGE_SD_PATH + "idcardface" + ".jpg");
                    if (faceFile.exists()) {
                        faceFile.delete();
                    }
                    File fullFile = new File(ConstantsSDPath.APP_IMAGE_SD_PATH + "idcardfulling" + ".jpg");
                    if (fullFile.exists()) {
                        fullFile.delete();
                    }
                } else {
                    activity.showShortToast(retMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showShortToast("获取失败，请稍后重试");
            }
        } else {
            activity.showShortToast("获取失败，请稍后重试");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        TimeOutHandler.asyn = First_ID_Authen_One_Activity.getIdCardTask(activity);
        TimeOutHandler.pDialogUtils = First_ID_Authen_One_Activity.getPDialogUtils(activity);
        First_ID_Authen_One_Activity.getTimeChecker(activity).start();
        First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogShow(activity, null);
    }
}
