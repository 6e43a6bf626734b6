/*
 * Receives the reply of NewMessagePoller (msg.obj, null without an answer) on the main thread.
 * On OK it moves the query time on, appends the new messages to the chat and then schedules the
 * next poll through MessageCenterActivity's postDelayedRefresh.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.MessageCenterActivity;
import com.android.qqxd.loan.entity.MsgDataItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListHandler extends Handler {
    final MessageCenterActivity activity;

    public MessageListHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            try {
                JSONObject jsonObject = new JSONObject((String) msg.obj);
                if ("OK".equals(jsonObject.getString("ret").split("::")[0])) {
                    String max_timestamp = jsonObject.optString("max_timestamp");
                    if (!"".equals(max_timestamp)) {
                        MessageCenterActivity.setMaxTime(activity, max_timestamp);
                        MessageCenterActivity.setRequestMaxTime(activity, max_timestamp);
                    }
                    JSONArray msg_data = jsonObject.optJSONArray("msg_data");
                    if (msg_data != null && msg_data.length() > 0) {
                        LinkedList<MsgDataItemEntity> msgList = new Gson().fromJson(msg_data.toString(),
                                new TypeToken<LinkedList<MsgDataItemEntity>>() {}.getType());
                        MessageCenterActivity.showMessageList(activity, msgList, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MessageCenterActivity.callPostDelayedRefresh(activity);
    }
}
