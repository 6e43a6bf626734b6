/*
 * Pull-down refresh of MessageCenterActivity: fetches the messages older than the oldest one shown,
 * puts them in front of the chat and moves the oldest time back. The refresh ends in every case.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.MessageCenterActivity;
import com.android.qqxd.loan.entity.MsgDataItemEntity;
import com.android.qqxd.loan.network.Netword_GetHistoryMessage;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryMessageTask extends AsyncTask<Void, Void, String> {
    final MessageCenterActivity activity;

    public HistoryMessageTask(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return new Netword_GetHistoryMessage().getHistoryMessage("get_history_message",
                MessageCenterActivity.getMinTime(activity));
    }

    @Override
    protected void onPostExecute(String returnString) {
        super.onPostExecute(returnString);
        MessageCenterActivity.getListView(activity).onRefreshComplete();
        if (returnString == null) {
            activity.showShortToast("获取失败，请稍后重试");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(returnString);
            String[] ret = jsonObject.getString("ret").split("::");
            if (ret.length < 2) {
                ret = new String[] { ret[0], "" };
            }
            if ("OK".equals(ret[0])) {
                String min_timestamp = jsonObject.optString("min_timestamp");
                if (!"".equals(min_timestamp)) {
                    MessageCenterActivity.setMinTime(activity, min_timestamp);
                }
                JSONArray msg_data = jsonObject.optJSONArray("msg_data");
                if (msg_data != null && msg_data.length() > 0) {
                    LinkedList<MsgDataItemEntity> msgList = new Gson().fromJson(msg_data.toString(),
                            new TypeToken<LinkedList<MsgDataItemEntity>>() {}.getType());
                    MessageCenterActivity.callPrependMessages(activity, msgList);
                }
            } else if ("TOKEN_ERROR".equals(ret[0])) {
                activity.showShortToast("登录超时,请重新登录");
                LocationUtils.tokenError(activity);
            } else {
                activity.showShortToast(ret[1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showShortToast("获取失败，请稍后重试");
        }
    }
}
