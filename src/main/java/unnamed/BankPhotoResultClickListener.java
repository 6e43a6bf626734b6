/*
 * Click listener that forwards any click to BankPhotoResultActivity.a for its activity, ignoring
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import exocr.bankcard.BankPhotoResultActivity;

public class BankPhotoResultClickListener
  implements View.OnClickListener
{
  final BankPhotoResultActivity activity;

  public BankPhotoResultClickListener(BankPhotoResultActivity paramBankPhotoResultActivity)
  {
    this.activity = paramBankPhotoResultActivity;
  }

  public void onClick(View paramView)
  {
    BankPhotoResultActivity.a(this.activity);
  }
}
