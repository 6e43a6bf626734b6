package com.android.qqxd.loan.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.FloatMath;
import android.view.Gravity;

public class ScrimUtil {

    private ScrimUtil() {
    }

    /**
     * Creates a drawable that renders a linear gradient scrim with a cubic ramp emanating
     * from the specified gravity.
     *
     * @param scrimColor   The color at the scrim's opaque end. Its alpha channel is used as the
     *                     scrim's opacity.
     * @param gradientSize The number of color stops in the gradient; values below 2 are raised
     *                     to 2.
     * @param gravity      The side from which to emanate, e.g. {@link Gravity#TOP},
     *                     {@link Gravity#LEFT}, {@link Gravity#RIGHT}, {@link Gravity#BOTTOM}
     * @return A {@link PaintDrawable} which renders the desired scrim.
     */
    public static Drawable makeCubicGradientScrimDrawable(int scrimColor, int gradientSize,
                                                          int gravity) {
        // ensure we have a valid number of 'stops' in our gradient
        gradientSize = Math.max(gradientSize, 2);
        PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        final int[] stopColors = new int[gradientSize];
        final int r = Color.red(scrimColor);
        final int g = Color.green(scrimColor);
        final int b = Color.blue(scrimColor);
        final int a = Color.alpha(scrimColor);
        float x0, x1, y0, y1; // gradient line
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x0 = 1.f;
                x1 = 0.f;
                break;
            case Gravity.RIGHT:
                x0 = 0.f;
                x1 = 1.f;
                break;
            default:
                x0 = x1 = 0.f;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y0 = 1.f;
                y1 = 0.f;
                break;
            case Gravity.BOTTOM:
                y0 = 0.f;
                y1 = 1.f;
                break;
            default:
                y0 = y1 = 0.f;
                break;
        }
        for (int i = 0; i < gradientSize; i++) {
            float x = i * 1.f / (gradientSize - 1);
            // calculate a cubic progress based on the gradient position
            float cubic = MathUtils.constrain(0.f, 1.f, FloatMath.pow(x, 3));
            final int alpha = (int) (cubic * a); // apply the base color's alpha
            stopColors[i] = Color.argb(alpha, r, g, b);
        }
        paintDrawable.setShaderFactory(
                new LinearGradientShaderFactory(x0, y0, x1, y1, stopColors));
        return paintDrawable;
    }
}
