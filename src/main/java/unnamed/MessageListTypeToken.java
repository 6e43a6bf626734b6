/*
 * Gson type token for LinkedList<MsgDataItemEntity>, letting MessageFetchTask deserialize msg_data
 * with its generic element type.
 */
package unnamed;

import com.android.qqxd.loan.entity.MsgDataItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class MessageListTypeToken extends TypeToken<LinkedList<MsgDataItemEntity>>{
    MessageListTypeToken(MessageFetchTask mft) {
        this.task = mft;
    }
    final MessageFetchTask task;
}
