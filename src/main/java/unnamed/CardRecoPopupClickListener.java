/*
 * Handles the popup's button. It dismisses the popup stored on CardRecoActivity, sets the result
 * code from dI with an intent naming First_ID_Authen_One_Activity, and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;

import exocr.bankcard.CardRecoActivity;

class CardRecoPopupClickListener
  implements View.OnClickListener
{
  final CardRecoHandler handler;

  CardRecoPopupClickListener(CardRecoHandler paramCardRecoHandler)
  {
    this.handler = paramCardRecoHandler;
  }

  public void onClick(View paramView)
  {
    CardRecoActivity.a(this.handler.activity).dismiss();
    Intent localIntent = new Intent(this.handler.activity, First_ID_Authen_One_Activity.class);
    this.handler.activity.setResult(CardRecoActivity.dI(), localIntent);
    this.handler.activity.finish();
  }
}
