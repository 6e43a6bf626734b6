/*
 * When run, sends a message with what set to 2 through the handler reached via owner.this$0.
 */
package unnamed;

import android.os.Message;

class SendMessageRunnable implements Runnable {
   final HandlerOwner owner;

   SendMessageRunnable(HandlerOwner owner) {
      this.owner = owner;
   }

   public void run() {
      Message msg = this.owner.this$0.handler.obtainMessage();
      msg.what = 2;
      this.owner.this$0.handler.sendMessage(msg);
   }
}
