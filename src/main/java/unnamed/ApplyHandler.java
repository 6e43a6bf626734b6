/*
 * ApplyActivity's static applyHandler. Nothing sends to it, so it handles no message.
 */
package unnamed;

import android.os.Handler;

public class ApplyHandler extends Handler {
}
