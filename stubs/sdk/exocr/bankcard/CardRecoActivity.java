/*
 * Stand-in for the exocr SDK's bank-card scanner: no camera and no recognition. The person running
 * it types the bank and the card number; "确定" returns an EXBankCardInfo under
 * "exocr.bankcard.scanResult", and the card image is a plain blank bitmap.
 */
package exocr.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CardRecoActivity extends Activity {
	public static Bitmap markedCardImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText bank = new EditText(this);
		bank.setHint("银行名称");
		layout.addView(bank);
		final EditText number = new EditText(this);
		number.setHint("银行卡号");
		layout.addView(number);
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EXBankCardInfo info = new EXBankCardInfo();
				info.strBankName = bank.getText().toString();
				info.strNumbers = number.getText().toString();
				markedCardImage = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
				setResult(RESULT_OK, new Intent().putExtra("exocr.bankcard.scanResult", info));
				finish();
			}
		});
		layout.addView(ok);
		setContentView(layout);
	}
}
