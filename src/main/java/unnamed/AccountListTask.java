/*
 * Fetches the account data in the background and draws it into AccountActivity's views on the UI
 * thread. onPreExecute shows the shared progress dialog, starts the activity's timeChecker and
 * registers a task and the dialog in TimeOutHandler's static fields, and handleResult undoes all
 * three before it reads the reply. The ret code in the reply picks the branch. OK fills the
 * summary amounts and the wait-repay or repaid list chosen by tabType, TOKEN_ERROR sends the user
 * to LoginActivity, CITIZEN_ERROR opens an identity authentication step based on the stored
 * first_submit_status, and any other code only shows the message. The lists, adapters and views
 * belong to AccountActivity and are reached only through its static accessors.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.android.qqxd.loan.AccountActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.adapter.RepaidListApater;
import com.android.qqxd.loan.adapter.WaitRepayListApater;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.RepaidListEntity;
import com.android.qqxd.loan.entity.Summary_DataEntity;
import com.android.qqxd.loan.entity.WaitRepayEntity;
import com.android.qqxd.loan.network.Network_GetAccountList;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AccountListTask extends AsyncTask<Void, Void, Boolean> {

    final AccountActivity activity;
    /**
     * Raw reply body, set by fetchAccountList on the worker thread and parsed only in
     * handleResult; null means the request gave nothing back.
     */
    String returnString = null;
    /**
     * retCode and retMsg hold the two halves of the reply's ret value, split at "::".
     */
    String retCode = null;
    String retMsg = null;
    /**
     * A tabType of 0 lets the wait-repay list be filled. A tabType of 1 hides that list behind the
     * empty text and parses repaid_data instead. Any other value shows only the empty text.
     */
    private int tabType;
    /**
     * A statusFlag of "1" picks the wait-repay layout for the CITIZEN_ERROR placeholder, and any
     * other value picks the repaid layout; it is read with equals, so it must not be null when
     * that branch runs.
     */
    String statusFlag;

    public AccountListTask(AccountActivity activity, int tabType, String statusFlag) {
        this.activity = activity;
        this.tabType = tabType;
        this.statusFlag = statusFlag;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fetchAccountList(params);
    }
    /**
     * Runs on the worker thread and only stores the reply. Any non-null body counts as success,
     * even one that later fails to parse.
     */
    protected Boolean fetchAccountList(Void... params) {

        returnString = new Network_GetAccountList().getAccountList("account");
        return returnString != null;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        handleResult(bool);
    }
    /**
     * Runs on the UI thread through onPostExecute. The cleanup steps come first, so the dialog is
     * hidden and the timeout registration cleared whatever the reply holds.
     */
    protected void handleResult(Boolean bool){
        super.onPostExecute(bool);
        activity.timeChecker.check();
        AccountActivity.getPDialogUtils().pDialogHide();
        TimeOutHandler.pDialogUtils = null;
        TimeOutHandler.asyn = null;
        // Both entity lists are cleared before parsing so entries from an earlier run are not
        // shown twice; on a null reply they stay empty.
        AccountActivity.getWaitRepayEntities(activity).clear();
        AccountActivity.getRepaidEntities(activity).clear();
        if (bool) {
            // The body is read as a JSON object; any other value throws JSONException.
            JSONTokener jsonTokener = new JSONTokener(returnString);
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(jsonTokener);
                // ret is expected in the form code::message, e.g. "OK::done" gives retCode "OK"
                // and retMsg "done".
                retCode = jsonObj.getString("ret").split("::")[0];
                retMsg = jsonObj.getString("ret").split("::").length > 1 ? jsonObj.getString("ret").split("::")[1] : "";
                if (retCode.equals("OK")) {
                    if (jsonObj.getString("summary_data") != null) {
                        AccountActivity.setSummaryData(activity,new Gson().fromJson(jsonObj.getString("summary_data"), Summary_DataEntity.class));
                        // The debt string is split at its first dot: "1234.56" puts "1234" in the
                        // total text and ".56" in red, followed by a grey 元, in the repaid text;
                        // "1234" with no dot gets ".00".
                        String str = AccountActivity.getSummaryData(activity).getDebt();
                        if (str.contains(".")) {
                            AccountActivity.getTotalAmountText(activity).setText(str.substring(0, str.indexOf(".")));
                            AccountActivity.getRepaidAmountText(activity).setText(Html.fromHtml("<font color=#fa715c >" +
                                    str.substring(str.indexOf("."), str.length()) + "</font><font color=#666666 >元</font>"));
                        } else {
                            AccountActivity.getTotalAmountText(activity).setText(str);
                            AccountActivity.getRepaidAmountText(activity).setText(Html.fromHtml("<font color=#fa715c >.00</font><font color=#666666 >元</font>"));
                        }
                        // The balance is split the same way, into the due-count text and the
                        // balance text.
                        String str1 = AccountActivity.getSummaryData(activity).getBalance();
                        if (str1.contains(".")) {
                            AccountActivity.getDueCountText(activity).setText(str1.substring(0, str1.indexOf(".")));
                            AccountActivity.getBalanceText(activity).setText(Html.fromHtml("<font color=#fa715c >" +
                                    str1.substring(str1.indexOf("."), str1.length()) + "</font><font color=#666666 >元</font>"));
                        } else {
                            AccountActivity.getDueCountText(activity).setText(str1);
                            AccountActivity.getBalanceText(activity).setText(Html.fromHtml("<font color=#fa715c >.00</font><font color=#666666 >元</font>"));
                        }
                    }
                    // getJSONArray throws JSONException when the key is missing, which ends
                    // parsing in the catch below.
                    if (jsonObj.getJSONArray("wait_repay_data") != null) {
                        JSONArray jsonArr = jsonObj.getJSONArray("wait_repay_data");//得到wait_repay_data【】
                        // When tabType is not 0 the wait-repay list is never filled, even if data
                        // exists, and the empty-text panel shows in its place.
                        if (jsonArr.length() == 0 || tabType != 0) {
                            AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                            AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                            AccountActivity.getRepaidListView(activity).setVisibility(View.GONE);
                            AccountActivity.getWaitRepayLayout(activity).setVisibility(View.VISIBLE);
                            AccountActivity.getEmptyText(activity).setText("您暂时还不需要还款");
                        } else {
                            // Each pass adds one entry and rebuilds the adapter over the whole
                            // list, so after the last pass the view shows every entry. The item
                            // listener it sets receives this task.
                            for (int i = 0; i < (jsonArr.length()); i++) {
                                WaitRepayEntity repay = new Gson().fromJson(jsonArr.get(i).toString(), WaitRepayEntity.class);
                                AccountActivity.getWaitRepayEntities(activity).add(repay);
                                AccountActivity.setWaitRepayAdapter(activity, new WaitRepayListApater(activity, AccountActivity.getWaitRepayEntities(activity)));
                                AccountActivity.getWaitRepayListView(activity).setAdapter(AccountActivity.getWaitRepayAdapter(activity));
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getRepaidListView(activity).setVisibility(View.GONE);
                                AccountActivity.getEmptyText(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayListView(activity).setOnItemClickListener(new WaitRepayItemClickListener(this));
                            }
                        }
                    }
                    // Repaid records are parsed only when tabType is 1. The wait-repay block has
                    // already shown the empty text for that tab, so this block overrides the
                    // visibility it set; e.g. three records hide the wait-repay layout and the
                    // empty text and show the repaid list.
                    if (jsonObj.getJSONArray("repaid_data") != null && tabType == 1) {
                        JSONArray jsonArr = jsonObj.getJSONArray("repaid_data");
                        if (jsonArr.length() == 0) {
                            AccountActivity.getRepaidListView(activity).setVisibility(View.VISIBLE);
                            AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                            AccountActivity.getWaitRepayLayout(activity).setVisibility(View.GONE);
                            AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                            AccountActivity.getEmptyText(activity).setText("您没有任何还款记录");
                        } else {

                            for (int i = 0; i < jsonArr.length(); i++) {
                                RepaidListEntity list = new Gson().fromJson(jsonArr.get(i).toString(), RepaidListEntity.class);
                                AccountActivity.getRepaidEntities(activity).add(list);
                                AccountActivity.setRepaidAdapter(activity, new RepaidListApater(activity, AccountActivity.getRepaidEntities(activity)));
                                AccountActivity.getRepaidListView(activity).setAdapter(AccountActivity.getRepaidAdapter(activity));
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.GONE);
                                AccountActivity.getRepaidListView(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getEmptyText(activity).setVisibility(View.GONE);
                                AccountActivity.getRepaidListView(activity).setOnItemClickListener(new RepaidItemClickListener(this));
                            }
                        }
                    }


                    //处理TOKEN过期
                } else if (retCode.equals("TOKEN_ERROR")) {
                    // On TOKEN_ERROR the server message is shown and LoginActivity is opened, and
                    // this activity is finished so going back does not return to it.
                    Toast.makeText(activity, retMsg, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    //处理申请借款的身份认证
                } else if (retCode.equals("CITIZEN_ERROR")) {
                    // The stored first_submit_status chooses the authentication step. Values 1, 2
                    // and 3 show the same placeholder panel and then start the One, Two and Three
                    // activities; any other value falls to default.
                    int first_submit_status = OperateUserinfoDB.getInstance().getUserinfo().getFirst_submit_status();
                    switch (first_submit_status) {
                        case 1:
                            if (statusFlag.equals("1")) {
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            } else {
                                AccountActivity.getRepaidListView(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.GONE);
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            }
                            activity.showShortToast("您尚未完成身份认证");
                            activity.startActivity(new Intent(activity, First_ID_Authen_One_Activity.class));
                            break;
                        case 2:
                            if (statusFlag.equals("1")) {
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            } else {
                                AccountActivity.getRepaidListView(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.GONE);
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            }
                            activity.showShortToast("您尚未完成身份认证");
                            activity.startActivity(new Intent(activity, First_ID_Authen_Two_Activity.class));
                            break;
                        case 3:
                            if (statusFlag.equals("1")) {
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            } else {
                                AccountActivity.getRepaidListView(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.GONE);
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            }
                            activity.showShortToast("您尚未完成身份认证");
                            activity.startActivity(new Intent(activity, First_ID_Authen_Three_Activity.class));
                            break;
                        default:
                            activity.showLongToast("无法获取身份信息请重新登陆");
                            if (statusFlag.equals("1")) {
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            } else {
                                AccountActivity.getRepaidListView(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getWaitRepayListView(activity).setVisibility(View.GONE);
                                AccountActivity.getWaitRepayLayout(activity).setVisibility(View.GONE);
                                AccountActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
                                AccountActivity.getEmptyText(activity).setText("暂时没有该款项信息");
                            }
                            // Only the default case resets FLAG_CITIZEN_VERIFY_ERROR; cases 1 to 3
                            // leave it as it was.
                            AccountActivity.FLAG_CITIZEN_VERIFY_ERROR = 0;
                            LocationUtils.tokenError(BaseActivity.context);
                    }
                } else {
                    // Any other code only shows the server message and resets the flag.
                    activity.showShortToast(retMsg);
                    AccountActivity.FLAG_CITIZEN_VERIFY_ERROR = 0;
                }
            } catch (JSONException e) {
                // A parse error is only logged: views already updated keep their new state, and
                // the lists keep whatever was added before the failure.
                e.printStackTrace();
            }
        } else {
            // A null reply resets the flag and shows a retry message, and the cleared lists stay
            // empty.
            AccountActivity.FLAG_CITIZEN_VERIFY_ERROR = 0;
            activity.showShortToast("获取综合信息数据异常，请重试");
        }
    }

    /**
     * Runs on the UI thread before the request. The dialog, timer and TimeOutHandler registration
     * set here are all undone at the start of handleResult.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AccountActivity.getPDialogUtils().pDialogShow(activity,null);
        activity.timeChecker.start();
        // TimeOutHandler gets the task returned by AccountActivity.getListTask, and both statics
        // are set back to null in handleResult.
        TimeOutHandler.asyn = AccountActivity.getListTask();
        TimeOutHandler.pDialogUtils = AccountActivity.getPDialogUtils();
    }
}
