/*
 * Handles the outcome of an authorization started for a share. Every callback first hands
 * n.b(controller) to safeCloseDialog, and only a completion carrying a non-empty uid goes further.
 * The uid is stored with OauthHelper, and then the value of n.d(controller) decides between
 * posting the share at once and opening the stored intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.impl.n;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.utils.SocializeUtils;

public class AuthResultListener implements UMAuthListener {
    
    final n controller;
    private final Context context;
    private final SnsPostListener listener;
    private final Intent intent;

    public AuthResultListener(n controller, Context context, SnsPostListener listener, Intent intent) {
        this.controller = controller;
        this.context = context;
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(n.b(controller));
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(n.b(controller));
        String uid = value.getString("uid");
        // A missing or empty uid ends here, so neither the share nor the intent happens.
        if (!TextUtils.isEmpty(uid)) {
            OauthHelper.setUsid(context, platform, uid);
            Log.d(n.c(controller), "do oauth successed " + platform);
            if (n.d(controller)) { 
                n.a(controller, false);
                controller.postShare(context, uid, platform, listener);
            } else { 
                // The listener is registered on controller.zH, where SharePostTask's
                // fireAllListenersOnComplete can reach it when the fire-callback flag is set, and
                // only then is the intent started.
                if (listener != null) {
                    controller.zH.registerListener(listener);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(n.b(controller));
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(n.b(controller));
    }
    
}
