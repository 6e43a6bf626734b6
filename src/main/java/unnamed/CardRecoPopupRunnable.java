/*
 * Posts message 1001 to the handler from CardRecoActivity.c; CardRecoHandler responds to that code
 * by showing the popup.
 */
package unnamed;

import exocr.bankcard.CardRecoActivity;

public class CardRecoPopupRunnable
  implements Runnable
{
  final CardRecoActivity activity;

  public CardRecoPopupRunnable(CardRecoActivity paramCardRecoActivity)
  {
    this.activity = paramCardRecoActivity;
  }

  public void run()
  {
    CardRecoActivity.c(this.activity).obtainMessage(1001).sendToTarget();
  }
}
