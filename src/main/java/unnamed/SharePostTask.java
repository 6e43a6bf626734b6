/*
 * Shares one message to a single platform account and reports the status for that platform.
 * onPreExecute notifies the caller's listener and, when controller.a's fire-callback flag is set,
 * every SnsPostListener registered on zH. doInBackground builds the result in performShare, and
 * onPostExecute hands it to dispatchResult. dispatchResult reports errors, notifies the same
 * listeners, and then clears the registered listeners and the flag.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.impl.n;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.SocializeUtils;

public class SharePostTask extends UMAsyncTask {
    
    final n controller;
    private final SnsPostListener listener;
    private final String platformName;
    private final String userId;
    private final Context context;
    private final UMShareMsg shareMsg;
    private final SHARE_MEDIA media;

    public SharePostTask(n controller, final SnsPostListener listener, String platformName, String userId, Context context, UMShareMsg shareMsg, SHARE_MEDIA media) {
        this.controller = controller;
        this.listener = listener;
        this.platformName = platformName;
        this.userId = userId;
        this.context = context;
        this.shareMsg = shareMsg;
        this.media = media;
    }

    protected void dispatchResult(MultiStatus result) {
        super.onPostExecute(result);
        // The status is looked up by the enum converted from platformName, not by the media field,
        // which is used only on the -104 path of performShare.
        SHARE_MEDIA media = SHARE_MEDIA.convertToEmun(platformName);
        int st = result.getPlatformStatus(media);
        if (st != 200) {
            SocializeUtils.errorHanding(context, media, st);
        }
        if (listener != null) {
            listener.onComplete(media, st, controller.a);
        }

        if (controller.a.isFireCallback()) {
            controller.zH.fireAllListenersOnComplete(SnsPostListener.class, media, st,
                    controller.a);
        }
        // controller.zG must be an InitializeController or this cast throws. This step,
        // cleanListeners and setFireCallback(false) run after every notification, so registered
        // listeners hear this result once, and a later share fires them only if the flag is set
        // again.
        n.a(controller, context,
                (InitializeController) controller.zG);
        controller.zH.cleanListeners();

        n.e(controller);
        controller.a.setFireCallback(false);
    }

    protected MultiStatus performShare() {
        SNSPair pair = new SNSPair(platformName, userId);
        MultiStatus result = null; 
        if (n.a(controller, context)) {
            result = n.a(controller, context, new SNSPair[] {pair}, shareMsg);
            // A null from n.a is replaced by MultiStatus(-102), so dispatchResult always receives
            // an object.
            if (result == null) {
                result = new MultiStatus(-102);
            }
        } else {
            result = new MultiStatus(-104);
            // When n.a(controller, context) is false, the code stays -104 unless the fresh status
            // reports a code other than -102 for media, which then replaces it.
            if (media != null) {
                int st = result.getPlatformStatus(media);
                if (-102 != st) {
                    result.setStCode(st);
                }
            }
        }

        return result;
    }

    @Override
    protected Object doInBackground() {
        return performShare();
    }

    @Override
    protected void onPostExecute(Object result) {
        dispatchResult((MultiStatus) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }

        if (controller.a.isFireCallback()) {
            controller.zH.fireAllListenersOnStart(SnsPostListener.class);
        }
    }

}
