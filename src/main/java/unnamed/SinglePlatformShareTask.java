/*
 * Sends a minimal share to one platform, where the message carries only a weibo id and the result
 * is reduced to the overall status code. onPreExecute notifies the listener, doInBackground runs
 * shareToPlatform, and onPostExecute passes the boxed code to handleResult.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.n;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.SocializeUtils;

public class SinglePlatformShareTask extends UMAsyncTask {
    
    final n controller;
    private final SnsPostListener listener;
    private final SHARE_MEDIA media;
    private final String userId;
    private final String weiboId;
    private final Context context;

    public SinglePlatformShareTask(n controller, final SnsPostListener listener, SHARE_MEDIA media, String userId, String weiboId, Context context) {
        this.controller = controller;
        this.listener = listener;
        this.media = media;
        this.userId = userId;
        this.weiboId = weiboId;
        this.context = context;
    }

    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        int code = result.intValue();
        if (200 != code) {
            // errorHanding receives null for the platform, while the listener below still receives
            // media with the same code.
            SocializeUtils.errorHanding(context,
                    null, code);
        }
        if (listener != null) {
            listener.onComplete(media, code, controller.a);
        }

    }

    protected Integer shareToPlatform() {
        int ret;
        // The pair's platform string comes from media.toString(), so media must be non-null.
        SNSPair pair = new SNSPair(media.toString(), userId);
        UMShareMsg msg = new UMShareMsg();
        msg.mWeiBoId = weiboId;
        if (n.a(controller, context)) {
            // Only the overall getStCode survives, and the per-platform codes in the MultiStatus
            // are dropped. The fixed -104 is used instead when n.a(controller, context) is false.
            ret = n.a(controller, context, new SNSPair[] {pair},
                    msg).getStCode();
        } else {
            ret = -104;
        }
        return ret;
    }

    @Override
    protected Object doInBackground() {
        return shareToPlatform();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }
    
}
