/*
 * Stand-in for the exocr SDK's ID-card scanner: no camera and no recognition. The person running
 * it types what the card says; "确定" returns an EXIDCardResult (type 1) under
 * "exocr.idcard.scanResult", and the two card images are plain blank bitmaps.
 */
package exocr.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import exocr.exocrengine.EXIDCardResult;

public class CaptureActivity extends Activity {
	public static Bitmap IDCardFaceImage;
	public static Bitmap IDCardFrontFullImage;

	private final EditText[] fields = new EditText[6];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		String[] hints = { "姓名", "身份证号", "民族", "性别", "住址", "出生日期" };
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new EditText(this);
			fields[i].setHint(hints[i]);
			layout.addView(fields[i]);
		}
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EXIDCardResult result = new EXIDCardResult();
				result.type = 1;
				result.name = fields[0].getText().toString();
				result.cardnum = fields[1].getText().toString();
				result.nation = fields[2].getText().toString();
				result.sex = fields[3].getText().toString();
				result.address = fields[4].getText().toString();
				result.birth = fields[5].getText().toString();
				IDCardFaceImage = Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888);
				IDCardFrontFullImage = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
				setResult(RESULT_OK, new Intent().putExtra("exocr.idcard.scanResult", result));
				finish();
			}
		});
		layout.addView(ok);
		setContentView(layout);
	}
}
