// Small replacement for ColorSeekBar (com.rtugeek.android.colorseekbar, not served), written from
// the project's callers. A bar showing a gradient through the colour seeds; touching it picks the
// colour under the finger (position 0..100 along the bar) and tells the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int position;
    private float shaderWidth;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp = getResources().getDisplayMetrics().density;
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2 * dp);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setColorSeeds(int[] colorSeeds) {
        if (colorSeeds == null || colorSeeds.length == 0) {
            return;
        }
        this.colorSeeds = colorSeeds.length == 1 ? new int[]{colorSeeds[0], colorSeeds[0]} : colorSeeds.clone();
        barPaint.setShader(null);
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a position 0..100 along the seeds, opaque. */
    private int getColor(int position) {
        float at = Math.max(0, Math.min(MAX_POSITION, position)) / (float) MAX_POSITION * (colorSeeds.length - 1);
        int i = Math.min((int) at, colorSeeds.length - 2);
        float f = at - i;
        int a = colorSeeds[i];
        int b = colorSeeds[i + 1];
        return Color.rgb(mix(Color.red(a), Color.red(b), f), mix(Color.green(a), Color.green(b), f),
                mix(Color.blue(a), Color.blue(b), f));
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }

    private RectF barRect() {
        float radius = thumbRadius();
        float cy = getHeight() / 2f;
        float half = 3 * dp;
        return new RectF(getPaddingLeft() + radius, cy - half, getWidth() - getPaddingRight() - radius, cy + half);
    }

    private float thumbRadius() {
        return 9 * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbRadius() * 2 + 4 * dp + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bar = barRect();
        if (barPaint.getShader() == null || shaderWidth != bar.width()) {
            shaderWidth = bar.width();
            barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        float x = bar.left + bar.width() * position / MAX_POSITION;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(getColor(position));
        canvas.drawCircle(x, bar.centerY(), thumbRadius(), fill);
        canvas.drawCircle(x, bar.centerY(), thumbRadius(), thumbPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF bar = barRect();
        if (!isEnabled() || bar.width() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        }
        position = Math.round(Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width())) * MAX_POSITION);
        invalidate();
        if (listener != null) {
            // The alpha position is always 0 because this stub has no alpha bar, while the library
            // can show one with setShowAlphaBar and report its position here.
            listener.onColorChangeListener(position, 0, getColor(position));
        }
        return true;
    }

    public interface OnColorChangeListener {
        /** The colour bar's position (0..100), the alpha bar's position (no alpha bar: 0), the colour. */
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
