/*
 * Draws a torch toggle icon centred on the canvas origin. The icon is a rounded rectangle with a
 * white fill, which is more opaque when on, and a black outline. A lightning bolt sits inside,
 * white when on and black when off. The bolt path is rebuilt at unit height on each draw and
 * scaled to 80% of the icon height. setOn only records and logs the state, so a caller must redraw
 * for the change to show.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Log;

import java.util.Arrays;

class TorchIcon
{
  private static final String TAG = TorchIcon.class.getSimpleName();
  private boolean on = false;
  private float width;
  private float height;

  public TorchIcon(final float width, final float height)
  {
    this.width = width;
    this.height = height;
  }

  // Lightning bolt outline, centred on the origin and scaled to roughly unit size
  private static Path createBoltPath()
  {
    final Path localPath = new Path();
    localPath.moveTo(10, 0);
    localPath.lineTo(0, 11);
    localPath.lineTo(6, 11);
    localPath.lineTo(2, 20);
    localPath.lineTo(13, 8);
    localPath.lineTo(7, 8);
    localPath.lineTo(10, 0);
    localPath.setLastPoint(10, 0);
    final Matrix localMatrix = new Matrix();
    // The path's bounding box is 13 by 20, so this translation centres it. Scaling by 0.05 then
    // makes it 1 high (20 × 0.05) and 0.65 wide.
    localMatrix.postTranslate(-6.5F, -10.0F);
    localMatrix.postScale(0.05f, 0.05f);
    localPath.transform(localMatrix);
    return localPath;
  }

  public void draw(Canvas localCanvas)
  {
    localCanvas.save();
    // Shapes draw from (0,0), so shifting by half the size centres the rectangle on the current
    // origin.
    localCanvas.translate(-this.width / 2.0F, -this.height / 2.0F);
    Paint localPaint1 = new Paint();
    localPaint1.setColor(-16777216);
    localPaint1.setStyle(Paint.Style.STROKE);
    localPaint1.setAntiAlias(true);
    localPaint1.setStrokeWidth(1.5F);
    Paint localPaint2 = new Paint();
    localPaint2.setStyle(Paint.Style.FILL);
    localPaint2.setColor(-1);
    if (this.on) {
      // Alpha 192 of 255 is about 75% opaque; the off value 96 gives about 38%.
      localPaint2.setAlpha(192);
    } else {
      localPaint2.setAlpha(96);
    }
    float[] arrayOfFloat = new float[8];
    // All eight outer radii are 5, so each corner has a circular radius of 5. The null inner
    // arguments mean the shape has no hole.
    Arrays.fill(arrayOfFloat, 5.0F);
    RoundRectShape localRoundRectShape = new RoundRectShape(arrayOfFloat, null, null);
    localRoundRectShape.resize(this.width, this.height);
    // The fill is drawn first and the outline second, so the stroke stays on top.
    localRoundRectShape.draw(localCanvas, localPaint2);
    localRoundRectShape.draw(localCanvas, localPaint1);
    Paint localPaint3 = new Paint();
    localPaint3.setStyle(Paint.Style.FILL_AND_STROKE);
    localPaint3.setAntiAlias(true);
    if (this.on) {
      localPaint3.setColor(-1);
    } else {
      localPaint3.setColor(-16777216);
    }
    Path localPath = createBoltPath();
    Matrix localMatrix = new Matrix();
    // For a 20-pixel-high icon, f is 16, so the bolt becomes 16 high and 10.4 wide.
    float f = 0.8F * this.height;
    localMatrix.postScale(f, f);
    localPath.transform(localMatrix);
    // Moves back to the icon centre, where the origin-centred bolt is drawn. restore then undoes
    // both translations.
    localCanvas.translate(this.width / 2.0F, this.height / 2.0F);
    localCanvas.drawPath(localPath, localPaint3);
    localCanvas.restore();
  }

  public void setOn(final boolean on)
  {
    final String localStringBuilder = on ? "ON" : "OFF";
    Log.d(TAG, "Torch " + localStringBuilder);
    this.on = on;
  }
}
