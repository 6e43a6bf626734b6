/*
 * Forwards an upload result to the SsoAuthorizer host's auth listener, reading the host's bundle
 * and platform only when the result arrives.
 */
package unnamed;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.exception.SocializeException;

class AppKeyUploadListener implements SocializeClientListener {
    
    final SsoAuthorizer host;
    
    AppKeyUploadListener(SsoAuthorizer host) {
        this.host = host;
    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
        // Without an auth listener the result is dropped. Status 200 completes, and any other
        // status becomes an error that carries that code.
        if (host.authListener != null) {
            if (status == 200) {
                host.authListener.onComplete(host.bundle, host.platform);
            } else {
                host.authListener.onError(new SocializeException(status, "upload platform appkey failed."), host.platform);
            }
        }
    }

    @Override
    public void onStart() {
    }
}
