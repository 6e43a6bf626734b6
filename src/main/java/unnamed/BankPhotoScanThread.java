/*
 * Runs BankPhoto.a on the given bitmap off the main thread. It then sends an empty message 0 to
 * the handler from BankPhoto.e so the outcome is handled there.
 */
package unnamed;

import android.graphics.Bitmap;

import exocr.bankcard.BankPhoto;

public class BankPhotoScanThread extends Thread
{
  private final Bitmap bitmap;
  final BankPhoto photo;

  public BankPhotoScanThread(BankPhoto paramBankPhoto, Bitmap paramBitmap)
  {
    this.photo = paramBankPhoto;
    this.bitmap = paramBitmap;
  }

  public void run()
  {
    BankPhoto.a(this.photo, this.bitmap);
    BankPhoto.e(this.photo).sendEmptyMessage(0);
  }
}
