package com.jalletia.phoster.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Saturation/value plate of an HSV colour picker for one hue: saturation grows from left to
 * right, value falls from top to bottom. setColor takes the hue from a colour (the hue slider);
 * the popups set the picked saturation and value from touches and read getColor.
 */
public class ColorPlateView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHsv = {0f, 1f, 1f};

    public ColorPlateView(Context context) {
        super(context);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        int hueColor = Color.HSVToColor(new float[]{mHsv[0], 1f, 1f});
        Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader sat = new LinearGradient(0, 0, w, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        mPaint.setShader(new ComposeShader(value, sat, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, mPaint);
    }

    /**
     * Takes the hue of the given colour; saturation and value stay as picked.
     */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        mHsv[0] = hsv[0];
        invalidate();
    }

    public float getColorSat() {
        return mHsv[1];
    }

    public void setColorSat(float sat) {
        mHsv[1] = Math.max(0f, Math.min(1f, sat));
    }

    public float getColorVal() {
        return mHsv[2];
    }

    public void setColorVal(float val) {
        mHsv[2] = Math.max(0f, Math.min(1f, val));
    }

    /**
     * The picked colour, opaque: the hue with the plate's saturation and value.
     */
    public int getColor() {
        return Color.HSVToColor(mHsv);
    }
}
