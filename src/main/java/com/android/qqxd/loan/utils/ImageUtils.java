/*
 * Bitmap helpers: a centre crop in the shape of a card for the photo previews, and a rounded,
 * coloured copy of the seek bar thumb.
 */
package com.android.qqxd.loan.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class ImageUtils {
	// 身份证/银行卡宽高比 85.6mm x 54mm
	private static final float CARD_RATIO = 85.6f / 54f;

	// 裁剪中间部分
	public static Bitmap cutBmp(Bitmap bmp) {
		if (bmp == null) {
			return null;
		}
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int cropWidth = width;
		int cropHeight = Math.round(width / CARD_RATIO);
		if (cropHeight > height) {
			cropHeight = height;
			cropWidth = Math.round(height * CARD_RATIO);
		}
		if (cropWidth == width && cropHeight == height) {
			return bmp;
		}
		return Bitmap.createBitmap(bmp, (width - cropWidth) / 2,
				(height - cropHeight) / 2, cropWidth, cropHeight);
	}

	// 圆角并着色
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		float radius = Math.min(width, height) / 2f;
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
		// the thumb's own drawing stays on top of the colour
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}
}
