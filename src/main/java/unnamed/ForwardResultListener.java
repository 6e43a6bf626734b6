/*
 * OK-button handler for the recognition-failed dialog. If the owning handler's photo still holds a
 * result, it starts First_ID_Authen_One_Activity for result with request code 102, carrying that
 * result and the activity's original extras.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;

import exocr.exocrengine.EXIDCardResult;
import exocr.idcard.IDPhoto;

class ForwardResultListener implements android.content.DialogInterface.OnClickListener {

	final ScanResultHandler parentHandler;

	ForwardResultListener(ScanResultHandler scanResultHandler) {
		parentHandler = scanResultHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(IDPhoto.resultOf(parentHandler.photo) != null)
		{
			Intent intent = new Intent(IDPhoto.activityOf(parentHandler.photo),First_ID_Authen_One_Activity.class);
			intent.putExtra("exocr.idcard.scanResult", IDPhoto.resultOf(parentHandler.photo));
			// Cleared after use, so a second click finds null and does nothing.
			IDPhoto.setScanResult(parentHandler.photo, (EXIDCardResult)null);
			intent.putExtras(IDPhoto.activityOf(parentHandler.photo).getIntent());
			intent.addFlags(1082195968);
			IDPhoto.activityOf(parentHandler.photo).startActivityForResult(intent, 102);
		}		
	}
}
