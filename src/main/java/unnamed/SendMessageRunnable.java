/*
 * When run, sends a message with what set to 2 through the about-us screen's handler.
 */
package unnamed;

import android.os.Message;

class SendMessageRunnable implements Runnable {
   final ProgressWebChromeClient owner;

   SendMessageRunnable(ProgressWebChromeClient owner) {
      this.owner = owner;
   }

   public void run() {
      Message msg = this.owner.aboutUsActivity.handler.obtainMessage();
      msg.what = 2;
      this.owner.aboutUsActivity.handler.sendMessage(msg);
   }
}
