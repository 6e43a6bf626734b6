/*
 * Handles the message sent after a photo is recognized: dismisses the progress dialog, then
 * forwards the scan result to First_ID_Authen_One_Activity. When recognition failed, it shows an
 * alert whose button attempts the same forwarding through ForwardResultListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;

import exocr.exocrengine.EXIDCardResult;
import exocr.idcard.IDPhoto;

public class ScanResultHandler extends Handler {

	final IDPhoto photo;
	public ScanResultHandler(IDPhoto photo) {
		super();
		this.photo = photo;
	}

	@Override
	public void handleMessage(Message msg) {		
		super.handleMessage(msg);
		IDPhoto.progressDialogOf(photo).dismiss();	
		if(IDPhoto.isRecognized(photo))
		{
			
			if(IDPhoto.resultOf(photo) != null)
			{
				Intent intent = new Intent(IDPhoto.activityOf(photo),First_ID_Authen_One_Activity.class);
				intent.putExtra("exocr.idcard.scanResult", IDPhoto.resultOf(photo));
				// The result is cleared once it is in the intent, so a repeated message cannot
				// forward it twice.
				IDPhoto.setScanResult(photo, (EXIDCardResult)null);
				// The photo activity's own extras are carried along too.
				intent.putExtras(IDPhoto.activityOf(photo).getIntent());
				intent.addFlags(1082195968);
				IDPhoto.activityOf(photo).startActivityForResult(intent, 102);
			}
		}
		else
		{
			AlertDialog.Builder builder=new AlertDialog.Builder(IDPhoto.activityOf(photo));
			builder.setTitle("提示").setMessage("无法识别该图片，请手动输入身份证信息").setPositiveButton("确定", new ForwardResultListener(this)).create().show();
		}
	}
}
