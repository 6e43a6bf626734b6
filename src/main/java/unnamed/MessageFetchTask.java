/*
 * Polls the message center in the background. onPreExecute puts the activity's message task and
 * progress dialog into TimeOutHandler's static fields, starts the timeout handler and shows the
 * dialog. doInBackground asks the logged-in or logged-out endpoint for messages newer than the
 * activity's request max time. onPostExecute hides the dialog, clears those statics and parses the
 * JSON reply into the activity's timestamps, send-bar visibility, user sex and merged message
 * list, then schedules DelayedReloadTask two seconds later. All activity state is read and written
 * through MessageCenterActivity's static accessors.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.android.qqxd.loan.MessageCenterActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.MsgDataItemEntity;
import com.android.qqxd.loan.network.Netword_GetMessage;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MessageFetchTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * Private, so construction goes through the two-argument constructor, whose second argument is
	 * not read.
	 */
	private MessageFetchTask(MessageCenterActivity mca) {
        this.activity = mca;
    }

    public MessageFetchTask(MessageCenterActivity mca, MessageFetchTask ignored) {
        this(mca);
    }

    final MessageCenterActivity activity;
    String returnString = null;
    String retCode = null;
    String retMessage = null;

    /**
     * Returns true when the network call yields any non-null string, whatever it contains; parsing
     * and reply codes are left to handleResult.
     */
    protected Boolean fetchMessages(Void... resources1) {
        boolean hasResult = false;
        Netword_GetMessage netword_GetMessage = new Netword_GetMessage();

        Log.e("HttpUtils", "第一次最大时间:" + MessageCenterActivity.getRequestMaxTime(activity));
        // A non-empty token selects the after-login call, and otherwise the before-login one is
        // used. In both, an unset request max time is sent as an empty string, while a set one,
        // such as the max_timestamp of the previous OK reply, is sent as it is.
        if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
            if (MessageCenterActivity.getRequestMaxTime(activity) == null
                    || "".equals(MessageCenterActivity.getRequestMaxTime(activity))) {
                returnString = netword_GetMessage.getLoginAfterMessage(
                        "get_new_message", "");
            } else {
                returnString = netword_GetMessage.getLoginAfterMessage(
                        "get_new_message",
                        MessageCenterActivity.getRequestMaxTime(activity));
            }

        } else {
            if (MessageCenterActivity.getRequestMaxTime(activity) == null
                    || "".equals(MessageCenterActivity.getRequestMaxTime(activity))) {
                returnString = netword_GetMessage.getLoginBeforeMessage(
                        "get_new_message", "");
            } else {
                returnString = netword_GetMessage.getLoginBeforeMessage(
                        "get_new_message",
                        MessageCenterActivity.getRequestMaxTime(activity));
            }

        }

        if (returnString != null) {
            hasResult = true;
        }

        return hasResult;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        handleResult(result);
    }

    /**
     * Runs on the UI thread through onPostExecute, which is why it may change views such as the
     * send bar.
     */
    private void handleResult(Boolean result) {
        MessageCenterActivity.getDialogUtils(activity).pDialogHide();
        MessageCenterActivity.getTimeOutHandler(activity).check();

        // These are cleared only after check() has run, pairing with the assignments in
        // onPreExecute.
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
        if (result) {
            JSONTokener jsonParser = new JSONTokener(returnString);
            try {
                JSONObject jsonObject = new JSONObject(jsonParser);
                String ret = jsonObject.getString("ret");
                // ret has the form "CODE::message". For example, "ERR::bad input" gives code ERR
                // and message "bad input", while a bare "OK" falls back to the default failure
                // text as its message.
                String[] retParts = ret.split("::");
                retCode = retParts[0];
                retMessage = retParts.length > 1 ? retParts[1] : "获取失败，请稍后重试";

                if (retCode.equals("OK")) {
                    // min_timestamp is stored only while no min time is set yet. max_timestamp
                    // below replaces both the max time and the request max time on every OK reply,
                    // so the next fetch asks from that point onward.
                    if (MessageCenterActivity.getMinTime(activity) == null
                            || MessageCenterActivity.getMinTime(activity)
                            .equals("")) {
                        String min_timestamp = jsonObject
                                .optString("min_timestamp");
                        if (min_timestamp != null
                                && !min_timestamp.equals("")) {
                            MessageCenterActivity.setMinTime(activity,
                                            min_timestamp);
                        }
                    }

                    String max_timestamp = jsonObject
                            .optString("max_timestamp");
                    if (max_timestamp != null && !max_timestamp.equals("")) {
                        MessageCenterActivity.setMaxTime(activity,
                                max_timestamp);
                        MessageCenterActivity.setRequestMaxTime(activity,
                                max_timestamp);
                    }

                    Log.e("HttpUtils", "返回最大时间:" + max_timestamp);

                    String is_send = jsonObject.optString("is_send");
                    if (is_send != null && !is_send.equals("")) {
                        MessageCenterActivity.setIsSend(activity, is_send);

                        // is_send "0" hides the send bar and any other non-empty value shows it;
                        // an absent value leaves the bar as it was.
                        if (is_send.equals("0")) {
                            MessageCenterActivity.getSendBar(activity)
                                    .setVisibility(View.GONE);
                        } else {
                            MessageCenterActivity.getSendBar(activity).setVisibility(
                                    View.VISIBLE);
                        }
                    }

                    JSONArray msg_data = jsonObject.optJSONArray("msg_data");

                    Gson gson = new Gson();
                    // A missing msg_data array is parsed as "[]", giving an empty list rather than
                    // null.
                    LinkedList<MsgDataItemEntity> msgList = gson.fromJson(
                            msg_data == null ? "[]" : msg_data.toString(),
                            new MessageListTypeToken(this).getType());
                    /**
                     * 从服务端获取对性别选择的标记
                     */
                    String user_sex = jsonObject.optString("user_sex");
                    // The flag is copied onto each newly received item only; older items merged in
                    // below keep whatever they already hold.
                    if (user_sex != null && !user_sex.equals("")) {
                        MessageCenterActivity.setUserSex(activity,
                                user_sex);
                        for (MsgDataItemEntity msgDataItemEntity : msgList) {
                            msgDataItemEntity.setUser_sex(user_sex);
                        }
                    }

                    if (MessageCenterActivity.getMessageList(activity) != null
                            && MessageCenterActivity.getMessageList(activity).size() > 0) {
                        // Existing messages are inserted at index 0. With 3 old and 2 new items,
                        // the list becomes old1, old2, old3, new1, new2.
                        msgList.addAll(0,
                                MessageCenterActivity.getMessageList(activity));
                    }

                    MessageCenterActivity.showMessageList(activity, msgList,
                            true);
                } else if (retCode.equals("TOKEN_ERROR")) {
                    activity
                            .showShortToast("登录超时,请重新登录");
                    LocationUtils.tokenError(activity);
                } else {
                    activity.showShortToast(retMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showShortToast("获取失败，请稍后重试");
            }
        } else {
            activity.showShortToast("获取失败，请稍后重试");
        }
        // This is scheduled after every outcome above, including failure replies and JSON errors,
        // so fetching keeps repeating through DelayedReloadTask.
        MessageCenterActivity.getHandler(activity).postDelayed(new DelayedReloadTask(this),
                2000L);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // These are set before the timeout handler starts, so it can reach the task and dialog
        // while this fetch runs.
        TimeOutHandler.asyn = MessageCenterActivity.getMessageTask(activity);
        TimeOutHandler.pDialogUtils = MessageCenterActivity.getDialogUtils(activity);

        MessageCenterActivity.getTimeOutHandler(activity).start();
        MessageCenterActivity.getDialogUtils(activity).pDialogShow(activity,
                null);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return fetchMessages(voids);
    }
}
