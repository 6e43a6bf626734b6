/*
 * Finishes CardRecoActivity with a result intent that carries the scanned card. The target class
 * depends on the launching intent: UpdateBankCardActivity when extra "updatebankcard" equals that
 * same string, and First_ID_Authen_One_Activity otherwise. The result code comes from
 * CardRecoActivity.dI. Exceptions are caught and logged, which leaves the activity open.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.utils.LogUtils;

import exocr.bankcard.CardRecoActivity;
import exocr.bankcard.EXBankCardInfo;

public class CardRecoNextActivityRunnable
  implements Runnable
{
  final CardRecoActivity activity;

  public CardRecoNextActivityRunnable(CardRecoActivity paramCardRecoActivity)
  {
    this.activity = paramCardRecoActivity;
  }

  public void run()
  {
    Log.d(CardRecoActivity.dJ(), "CardIOActivity.nextActivity().post(Runnable)");
    // 1024 is FLAG_FULLSCREEN and 512 is FLAG_LAYOUT_NO_LIMITS, so fullscreen is dropped while the
    // layout stays unrestricted.
    this.activity.getWindow().clearFlags(1024);
    this.activity.getWindow().addFlags(512);
    try
    {
      // With no extras at all, no result is set and the activity is not finished.
      if (this.activity.getIntent().getExtras() != null)
      {
        // If the extra is absent, getString returns null and the comparison is false.
        boolean bool = "updatebankcard".equals(this.activity.getIntent().getExtras().getString("updatebankcard"));
        if (bool)
        {
          Intent localIntent2 = new Intent(this.activity, UpdateBankCardActivity.class);
          if (CardRecoActivity.d(this.activity) != null)
          {
            localIntent2.putExtra("exocr.bankcard.scanResult", CardRecoActivity.d(this.activity));
            // The stored result is cleared once copied, so running again would attach none.
            CardRecoActivity.a(this.activity, (EXBankCardInfo)null);
          }
          // All launching extras, including "updatebankcard", are copied onto the result intent.
          localIntent2.putExtras(this.activity.getIntent());
          localIntent2.addFlags(1082195968);
          Log.i("DEBUG_TIME", "CardRecoActivity_nextActivity2=" + System.currentTimeMillis());
          this.activity.setResult(CardRecoActivity.dI(), localIntent2);
          this.activity.finish();
          return;
        }
        // Any other value of the extra takes this branch.
        Intent localIntent1 = new Intent(this.activity, First_ID_Authen_One_Activity.class);
        if (CardRecoActivity.d(this.activity) != null)
        {
          localIntent1.putExtra("exocr.bankcard.scanResult", CardRecoActivity.d(this.activity));
          CardRecoActivity.a(this.activity, (EXBankCardInfo)null);
        }
        localIntent1.putExtras(this.activity.getIntent());
        localIntent1.addFlags(1082195968);
        Log.i("DEBUG_TIME", "CardRecoActivity_nextActivity2=" + System.currentTimeMillis());
        this.activity.setResult(CardRecoActivity.dI(), localIntent1);
        this.activity.finish();
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Only logs the failure; the activity stays on screen with no result set.
      LogUtils.e("返回银行卡信息失败", "返回银行卡信息失败");
    }
  }
}
