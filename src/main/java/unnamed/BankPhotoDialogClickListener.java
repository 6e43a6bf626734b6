/*
 * Handles the OK button of the "cannot recognise" dialog shown by BankPhotoHandler. If BankPhoto
 * still holds a card result, it starts BankPhotoResultActivity for a result with that data and the
 * launching intent's extras, clearing the stored result. Otherwise the click only closes the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import exocr.bankcard.BankPhoto;
import exocr.bankcard.BankPhotoResultActivity;
import exocr.bankcard.EXBankCardInfo;

class BankPhotoDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BankPhotoHandler handler;

  BankPhotoDialogClickListener(BankPhotoHandler paramBankPhotoHandler)
  {
    this.handler = paramBankPhotoHandler;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (BankPhoto.c(this.handler.photo) != null)
    {
      Intent localIntent = new Intent(BankPhoto.d(this.handler.photo), BankPhotoResultActivity.class);
      localIntent.putExtra("exocr.bankcard.scanResult", BankPhoto.c(this.handler.photo));
      // Clearing before launch means a second click finds null and does nothing.
      BankPhoto.a(this.handler.photo, (EXBankCardInfo)null);
      localIntent.putExtras(BankPhoto.d(this.handler.photo).getIntent());
      localIntent.addFlags(1082195968);
      // Uses the same flags and request code 101 as BankPhotoHandler, so both paths reach one
      // result handler.
      BankPhoto.d(this.handler.photo).startActivityForResult(localIntent, 101);
    }
  }
}
