/*
 * Stand-in for the exocr SDK's bank-card scanner. The scanner is a device (camera and recognition);
 * this plain screen asks the person running it for the bank and the card number instead, and hands
 * back an EXBankCardInfo under "exocr.bankcard.scanResult", as the scanner does. The static card
 * image is drawn from the entered text. No camera, no recognition.
 */
package exocr.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CardRecoActivity extends Activity implements View.OnClickListener {
	public static Bitmap markedCardImage;

	private EditText bankNameEdit, numbersEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		bankNameEdit = new EditText(this);
		bankNameEdit.setHint("银行名称");
		layout.addView(bankNameEdit);
		numbersEdit = new EditText(this);
		numbersEdit.setHint("银行卡号");
		layout.addView(numbersEdit);
		Button okButton = new Button(this);
		okButton.setText("确定");
		okButton.setOnClickListener(this);
		layout.addView(okButton);
		setContentView(layout);
	}

	public void onClick(View v) {
		EXBankCardInfo info = new EXBankCardInfo();
		info.strBankName = bankNameEdit.getText().toString().trim();
		info.strNumbers = numbersEdit.getText().toString().trim();
		markedCardImage = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(markedCardImage);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setTextSize(24);
		canvas.drawText(info.strBankName, 20, 60, paint);
		canvas.drawText(info.strNumbers, 20, 150, paint);
		Intent data = new Intent();
		data.putExtra("exocr.bankcard.scanResult", info);
		setResult(RESULT_OK, data);
		finish();
	}
}
