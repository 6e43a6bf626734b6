/*
 * Fetches the user's profile from the InitializeController and, when the config asks for it,
 * reconciles local authorization and login records with the accounts returned. doInBackground runs
 * fetchUserInfo, which finishes that sync before returning. onPostExecute hands the result to
 * handleUserInfo, which passes its status and user to the listener, or -102 and null when nothing
 * came back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.impl.w;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchUserListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.LoginInfoHelp;
import com.umeng.socialize.utils.OauthHelper;

import java.util.Map;

public class FetchUserTask extends UMAsyncTask {
    
    final w shareController;
    private final FetchUserListener listener;
    private final InitializeController initController;
    private final Context context;

    public FetchUserTask(w shareController, FetchUserListener listener, InitializeController initController, Context context) {
        this.shareController = shareController;
        this.listener = listener;
        this.initController = initController;
        this.context = context;
    }

    private void syncUserAccounts(Context context, SocializeUser user) {
        if (user.mAccounts != null) { 
            Map<SHARE_MEDIA, String> authedAccounts = OauthHelper.getAuthenticatedPlatform(context);
            // For each account with a usid and a known platform, the usid is written only if that
            // platform is not already authorized, so an existing local usid is kept. The platform
            // is then removed from authedAccounts so that it survives the cleanup below.
            for (SnsAccount account : user.mAccounts) {
                try {
                    if (!TextUtils.isEmpty(account.getUsid())) {
                        SHARE_MEDIA centerPlatform = SHARE_MEDIA.convertToEmun(account.getPlatform());
                        if (centerPlatform != null) {
                            if (!OauthHelper.isAuthenticated(context, centerPlatform)) {
                                OauthHelper.setUsid(context, centerPlatform, account.getUsid());
                            }
                        }
                        if (centerPlatform != null && authedAccounts.containsKey(centerPlatform)) {
                            authedAccounts.remove(centerPlatform);
                        }
                    }
                } catch (Exception e) {
                    Log.w(w.a(), "Sync user center failed..", e);
                }
            }

            // locally authorized platforms not known to the user center are cleared
            if (authedAccounts.size() > 0) {
                for (SHARE_MEDIA media : authedAccounts.keySet()) {
                    OauthHelper.remove(context, media);
                    OauthHelper.removeTokenExpiresIn(context, media);
                }
            }
        }

        
        if (user.mLoginAccount != null) {
            SHARE_MEDIA centerPlatform = SHARE_MEDIA.convertToEmun(user.mLoginAccount.getPlatform());
            
            
            // If a platform login exists locally, the server's login platform is saved only when
            // it is known and differs. For example, local SINA with server QZONE saves QZONE,
            // while equal platforms save nothing. With no local login it is always saved.
            boolean shouldSave = false;
            if (LoginInfoHelp.isPlatformLogin(context)) {
                SHARE_MEDIA loginInfo = LoginInfoHelp.getLoginInfo(context);
                shouldSave = centerPlatform != null && centerPlatform != loginInfo;
            } else {
                shouldSave = true;
            }

            if (shouldSave) {
                LoginInfoHelp.saveLoginInfo(context, centerPlatform.toString());
            }
        }
    }

    protected void handleUserInfo(com.umeng.socialize.net.j result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result != null) {
                // The response's status is forwarded even when it is not 200. Only a null response
                // maps to -102.
                listener.onComplete(result.mStCode, result.a);
            } else {
                listener.onComplete(-102, null);
            }
        }
    }

    protected com.umeng.socialize.net.j fetchUserInfo() {
        com.umeng.socialize.net.j result = null;
        // A SocializeException from getUserInfo is logged and null is returned, which
        // handleUserInfo turns into -102.
        try {
            result = initController.getUserInfo(context);
            if (result != null) {
                // Sync runs only with a non-null user and isSyncUserInfo enabled. Its own try
                // block keeps a sync failure from discarding the fetched result.
                try {
                    if (result.a != null
                            && shareController.getConfig().isSyncUserInfo()) {
                        syncUserAccounts(context, result.a);
                    }
                } catch (Exception e) {
                    Log.w(w.a(), "Sync user center failed..", e);
                }
            }
        } catch (SocializeException e) {
            Log.e(w.a(), e.toString());
        }
        return result;
    }

    @Override
    protected Object doInBackground() {
        return fetchUserInfo();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUserInfo((com.umeng.socialize.net.j) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }
    
}
