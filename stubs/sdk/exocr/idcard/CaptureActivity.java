/*
 * Stand-in for the exocr SDK's ID-card scanner. The scanner is a device (camera and recognition);
 * this plain screen asks the person running it for what the card says instead, and hands back an
 * EXIDCardResult under "exocr.idcard.scanResult", as the scanner does. The two static images are
 * drawn from the entered text. No camera, no recognition. The views' ids are their places, 1 to 7:
 * name, number, nation, sex, address, birth date, then the OK button.
 */
package exocr.idcard;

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

import exocr.exocrengine.EXIDCardResult;

public class CaptureActivity extends Activity implements View.OnClickListener {
	public static Bitmap IDCardFaceImage;
	public static Bitmap IDCardFrontFullImage;

	private EditText nameEdit, cardnumEdit, nationEdit, sexEdit, addressEdit, birthEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		nameEdit = field(layout, "姓名");
		cardnumEdit = field(layout, "身份证号");
		nationEdit = field(layout, "民族");
		sexEdit = field(layout, "性别");
		addressEdit = field(layout, "住址");
		birthEdit = field(layout, "出生日期");
		Button okButton = new Button(this);
		okButton.setId(7);
		okButton.setText("确定");
		okButton.setOnClickListener(this);
		layout.addView(okButton);
		setContentView(layout);
	}

	private EditText field(LinearLayout layout, String hint) {
		EditText edit = new EditText(this);
		edit.setId(layout.getChildCount() + 1);
		edit.setHint(hint);
		layout.addView(edit);
		return edit;
	}

	public void onClick(View v) {
		EXIDCardResult result = new EXIDCardResult();
		result.type = 1;
		result.name = nameEdit.getText().toString().trim();
		result.cardnum = cardnumEdit.getText().toString().trim();
		result.nation = nationEdit.getText().toString().trim();
		result.sex = sexEdit.getText().toString().trim();
		result.address = addressEdit.getText().toString().trim();
		result.birth = birthEdit.getText().toString().trim();
		IDCardFaceImage = draw(160, 200, result.name);
		IDCardFrontFullImage = draw(428, 270, result.name, result.cardnum, result.address);
		Intent data = new Intent();
		data.putExtra("exocr.idcard.scanResult", result);
		setResult(RESULT_OK, data);
		finish();
	}

	// a plain picture of the entered lines, where the scanner would give the camera's
	static Bitmap draw(int width, int height, String... lines) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setTextSize(20);
		for (int i = 0; i < lines.length; i++) {
			canvas.drawText(lines[i], 10, 30 + 30 * i, paint);
		}
		return bitmap;
	}
}
