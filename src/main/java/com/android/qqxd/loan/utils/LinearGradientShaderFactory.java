/*
 * Builds a linear gradient shader whose endpoints are fractions of the drawable's size, so the
 * same stop colors stretch to whatever bounds the ShapeDrawable is given.
 */
package com.android.qqxd.loan.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class LinearGradientShaderFactory extends ShapeDrawable.ShaderFactory {

    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;
    private final int[] stopColors;

    LinearGradientShaderFactory(float startX, float startY, float endX, float endY,
                                int[] stopColors) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.stopColors = stopColors;
    }

    @Override
    public Shader resize(int width, int height) {
        // Example: start (0, 1) and end (0, 0) on a 100 by 200 shape give a line from (0, 200) to
        // (0, 0). Null positions spread the colors evenly, and CLAMP extends the end colors past
        // the line.
        return new LinearGradient(
                startX * width, startY * height, endX * width, endY * height,
                stopColors, null, Shader.TileMode.CLAMP);
    }
}
