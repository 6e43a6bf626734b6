/*
 * Runs on the main thread after a bank-card photo has been processed, once BankPhotoScanThread has
 * sent message 0. It dismisses the dialog held by BankPhoto.a. It then either opens
 * BankPhotoResultActivity with the stored scan result or shows a dialog saying the picture could
 * not be recognised.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import exocr.bankcard.BankPhoto;
import exocr.bankcard.BankPhotoResultActivity;
import exocr.bankcard.EXBankCardInfo;

public class BankPhotoHandler extends Handler
{
  final BankPhoto photo;

  public BankPhotoHandler(BankPhoto paramBankPhoto)
  {
    this.photo = paramBankPhoto;
  }

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    BankPhoto.a(this.photo).dismiss();
    // When b is true but no result is stored, nothing more happens.
    if (BankPhoto.b(this.photo))
    {
      if (BankPhoto.c(this.photo) != null)
      {
        Intent localIntent = new Intent(BankPhoto.d(this.photo), BankPhotoResultActivity.class);
        localIntent.putExtra("exocr.bankcard.scanResult", BankPhoto.c(this.photo));
        // The stored result is cleared after copying, so a later message finds null and starts no
        // second activity.
        BankPhoto.a(this.photo, (EXBankCardInfo)null);
        // Extras from the intent that launched BankPhoto are added alongside the scan result.
        localIntent.putExtras(BankPhoto.d(this.photo).getIntent());
        localIntent.addFlags(1082195968);
        BankPhoto.d(this.photo).startActivityForResult(localIntent, 101);
      }
    }
    else
    {
      new AlertDialog.Builder(BankPhoto.d(this.photo)).setTitle("提示").setMessage("无法识别该图片，请手动输入银行卡信息").setPositiveButton("确定", new BankPhotoDialogClickListener(this)).create().show();
    }
  }
}
