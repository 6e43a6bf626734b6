/*
 * Draws a torch toggle icon centred on the canvas origin. The icon is a white rounded rectangle
 * with a black outline, more opaque when on, and a lightning bolt that is white when on and black
 * when off. setTorchOn only changes the flag, so the caller must redraw to show the new state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Log;

import java.util.Arrays;

/**
 * The torch switch button/icon, which toggles between on and off states.
 */
public class TorchToggleDrawable {
	private static final String TAG = TorchToggleDrawable.class.getSimpleName();

	private boolean torchOn = false;

	private float width;
	private float height;

	public TorchToggleDrawable(float width, float height) {
		this.width = width;
		this.height = height;
	}

	private static Path buildBoltPath() {
		Path path = new Path();
		path.moveTo(10, 0);
		path.lineTo(0, 11);
		path.lineTo(6, 11);
		path.lineTo(2, 20);
		path.lineTo(13, 8);
		path.lineTo(7, 8);
		path.lineTo(10, 0);
		path.setLastPoint(10, 0);

		Matrix matrix = new Matrix();
		// The bolt's outline spans 13 by 20, so translating by half of each centres it. Scaling by
		// 0.05 then makes it 1 unit tall, and draw later scales it by boltSize.
		matrix.postTranslate(-6.5F, -10F);
		matrix.postScale(0.05F, 0.05F);
		path.transform(matrix);

		return path;
	}

	public void draw(Canvas canvas) {
		// save and restore undo both translations, leaving the caller's canvas unchanged.
		canvas.save();

		// RoundRectShape draws from (0,0), so the origin moves to the box's top-left; with width
		// 60 and height 40, the box spans (-30,-20) to (30,20).
		canvas.translate(-width / 2.0f, -height / 2.0f);

		Paint borderPaint = new Paint();
		borderPaint.setColor(Color.BLACK);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setStrokeWidth(1.5f);

		Paint rectPaint = new Paint();
		rectPaint.setStyle(Paint.Style.FILL);
		rectPaint.setColor(Color.WHITE);
		if (this.torchOn) {
			rectPaint.setAlpha(0xC0);
		} else {
			rectPaint.setAlpha(0x60);
		}

		float[] outerRadii = new float[8];
		Arrays.fill(outerRadii, 5);
		RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
		rr.resize(width, height);

		rr.draw(canvas, rectPaint);
		rr.draw(canvas, borderPaint);

		Paint pathPaint = new Paint();
		pathPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		pathPaint.setAntiAlias(true);

		if (this.torchOn) {
			pathPaint.setColor(Color.WHITE);
		} else {
			pathPaint.setColor(Color.BLACK);
		}

		Path boltPath = buildBoltPath();
		Matrix scaleMatrix = new Matrix();
		float scaleFactor = 0.8f;
		float boltSize = scaleFactor * height;
		// With height 40, boltSize is 32, so the bolt is 32 tall and about 21 wide.
		scaleMatrix.postScale(boltSize, boltSize);

		boltPath.transform(scaleMatrix);
		// Returns to the box centre, where the centred bolt lands in the middle of the rectangle.
		canvas.translate(width / 2.0f, height / 2.0f);
		canvas.drawPath(boltPath, pathPaint);

		canvas.restore();
	}

	public void setTorchOn(boolean value) {
		Log.d(TAG, "Torch " + (value ? "ON" : "OFF"));

		this.torchOn = value;
	}

}
