/*
 * Shares one message to several platform accounts at once. doInBackground runs performShare, and
 * onPostExecute passes the MultiStatus to dispatchResult. dispatchResult merges in caller-supplied
 * codes, reports every failing platform, and finally gives the listener the whole result with its
 * overall code.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.n;
import com.umeng.socialize.controller.listener.SocializeListeners.MulStatusListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

public class MultiPlatformShareTask extends UMAsyncTask {
    
    final n controller;
    private final MulStatusListener listener;
    private final Context context;
    private final SNSPair[] pairs;
    private final UMShareMsg shareMsg;
    private final Map extraCodes;

    public MultiPlatformShareTask(n controller, MulStatusListener listener, Context context, SNSPair[] pairs, UMShareMsg shareMsg, Map extraCodes) {
        this.controller = controller;
        this.listener = listener;
        this.context = context;
        this.pairs = pairs;
        this.shareMsg = shareMsg;
        this.extraCodes = extraCodes;
    }

    protected void dispatchResult(MultiStatus result) {
        super.onPostExecute(result);
        final Map<SHARE_MEDIA, Integer> platformCode = result.getPlatformCode();
        // The extraCodes are merged into the result's own map and win on a shared key. For
        // example, a result of {A:200} plus extras of {B:-104} reports an error only for B.
        platformCode.putAll(extraCodes);
        for (SHARE_MEDIA media : platformCode.keySet()) {
            final int errorCode = platformCode.get(media);
            // Each non-200 code gets its own errorHanding call with its platform, unlike
            // SinglePlatformShareTask, which passes null.
            if (200 != errorCode) {
                SocializeUtils.errorHanding(context, media, errorCode);
            }
        }
        if (listener != null) {
            listener.onComplete(result, result.getStCode(), controller.a);
        }
    }

    protected MultiStatus performShare() {
        MultiStatus result = null;
        // Whatever n.a returns is passed on as it is. Only a false n.a(controller, context) yields
        // the fixed -104 status.
        if (n.a(controller, context)) {
            result = n.a(controller, context, pairs,
                    shareMsg);
        } else {
            result = new MultiStatus(-104);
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
    }
    
}
