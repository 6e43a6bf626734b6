/*
 * Loads a friend list for one platform through the InitializeController, passing the query
 * parameter as given. doInBackground runs fetchFriends, and onPostExecute hands the response to
 * handleFriends. The listener gets the response status and its payload, or -102 and null when
 * there is no response.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.impl.w;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchFriendsListener;
import com.umeng.socialize.exception.SocializeException;

public class FetchFriendsTask extends UMAsyncTask {

    final w shareController;
    private final FetchFriendsListener listener;
    private final InitializeController initController;
    private final Context context;
    private final SHARE_MEDIA media;
    private final String queryParam;

    public FetchFriendsTask(w shareController, FetchFriendsListener listener, InitializeController initController,
            Context context, SHARE_MEDIA media, String queryParam) {
        this.shareController = shareController;
        this.listener = listener;
        this.initController = initController;
        this.context = context;
        this.media = media;
        this.queryParam = queryParam;
    }

    protected void handleFriends(com.umeng.socialize.net.m result) {
        super.onPostExecute(result);
        if (listener != null) {
            if (result != null) {
                // The response's own status is forwarded whatever its value, and no errorHanding
                // call is made here, unlike in the share tasks.
                listener.onComplete(result.mStCode,
                        result.a);
            } else {
                listener.onComplete(-102, null);
            }
        }
    }

    protected com.umeng.socialize.net.m fetchFriends() {
        com.umeng.socialize.net.m friendsResp = null;
        // A NullPointerException or a SocializeException from getFriends is only logged. Either
        // one leaves friendsResp null, so the listener sees -102 rather than the task failing.
        try {
            friendsResp = initController.getFriends(context, media, queryParam);
        } catch (NullPointerException e) {
            Log.e(w.a(), e.toString());
        } catch (SocializeException e) {
            Log.e(w.a(), e.toString());
        }
        return friendsResp;
    }

    @Override
    protected Object doInBackground() {
        return fetchFriends();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleFriends((com.umeng.socialize.net.m) result);
    }

    @Override
    protected void onPreExecute() {
        // The listener's onStart fires before any request, and with a null listener the task runs
        // without notifying anyone.
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }
    
}
