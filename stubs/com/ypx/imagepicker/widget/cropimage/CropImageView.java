// Small replacement for ImagePicker's crop view (com.ypx.imagepicker, not served), written from
// the project's callers. The crop box sits in the middle of the view with the set ratio and
// margin; the picture under it is dragged, pinched (and turned, if enabled) with the fingers,
// and generateCropBitmap() draws what lies inside the box into a new bitmap.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private static final int MAX_OUTPUT = 4096;

    private final Matrix matrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ratioX = 1;
    private int ratioY = 1;
    private int cropMargin;
    private float maxScale = 4f;
    private boolean circle;
    private boolean rotateEnable;
    private boolean bounceEnable = true;
    private boolean touchEnable;
    private float lastX, lastY, lastDistance, lastAngle;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setRotateEnable(boolean rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public void enable() {
        touchEnable = true;
    }

    public void setBounceEnable(boolean bounceEnable) {
        this.bounceEnable = bounceEnable;
    }

    public void setCropMargin(int cropMargin) {
        this.cropMargin = cropMargin;
        updateCropRect();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setCropRatio(int x, int y) {
        if (x <= 0 || y <= 0) {
            return;
        }
        ratioX = x;
        ratioY = y;
        updateCropRect();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (cropRect != null) { // null while ImageView's constructor runs
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
    }

    private void updateCropRect() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float availableW = Math.max(1, w - 2 * cropMargin);
        float availableH = Math.max(1, h - 2 * cropMargin);
        float boxW = availableW;
        float boxH = availableW * ratioY / ratioX;
        if (boxH > availableH) {
            boxH = availableH;
            boxW = availableH * ratioX / ratioY;
        }
        cropRect.set((w - boxW) / 2, (h - boxH) / 2, (w + boxW) / 2, (h + boxH) / 2);
        fitImage();
    }

    /** Scales the picture to just cover the crop box and centres it there. */
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || cropRect.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            invalidate();
            return;
        }
        float s = coverScale(d);
        matrix.reset();
        matrix.postScale(s, s);
        matrix.postTranslate(cropRect.centerX() - d.getIntrinsicWidth() * s / 2,
                cropRect.centerY() - d.getIntrinsicHeight() * s / 2);
        setImageMatrix(matrix);
        invalidate();
    }

    private float coverScale(Drawable d) {
        return Math.max(cropRect.width() / d.getIntrinsicWidth(), cropRect.height() / d.getIntrinsicHeight());
    }

    private static float scaleOf(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable d = getDrawable();
        if (!touchEnable || d == null || cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= Math.max(1, count);
        y /= Math.max(1, count);
        float distance = 0, angle = 0;
        if (count >= 2) {
            int a = skip == 0 ? 1 : 0;
            int b = skip == 1 || skip == 0 ? 2 : 1;
            if (b < event.getPointerCount()) {
                float dx = event.getX(b) - event.getX(a);
                float dy = event.getY(b) - event.getY(a);
                distance = (float) Math.hypot(dx, dy);
                angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (distance > 0 && lastDistance > 0) {
                float factor = distance / lastDistance;
                float limit = coverScale(d) * maxScale;
                float current = scaleOf(matrix);
                if (current * factor > limit) {
                    factor = limit / current;
                }
                matrix.postScale(factor, factor, x, y);
                if (rotateEnable) {
                    matrix.postRotate(angle - lastAngle, x, y);
                }
            }
            setImageMatrix(matrix);
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (bounceEnable) {
                bounceBack(d);
            }
        }
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }

    /** Brings the picture back so that it covers the whole crop box again. */
    private void bounceBack(Drawable d) {
        // The picture jumps straight back here in one step, while the library's crop view animates
        // its return to cover the box.
        float cover = coverScale(d);
        float current = scaleOf(matrix);
        if (current < cover) {
            matrix.postScale(cover / current, cover / current, cropRect.centerX(), cropRect.centerY());
        }
        RectF mapped = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(mapped);
        float dx = 0, dy = 0;
        if (mapped.left > cropRect.left) {
            dx = cropRect.left - mapped.left;
        } else if (mapped.right < cropRect.right) {
            dx = cropRect.right - mapped.right;
        }
        if (mapped.top > cropRect.top) {
            dy = cropRect.top - mapped.top;
        } else if (mapped.bottom < cropRect.bottom) {
            dy = cropRect.bottom - mapped.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circle) {
            maskPath.addOval(cropRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawOval(cropRect, borderPaint);
        } else {
            maskPath.addRect(cropRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(cropRect, borderPaint);
        }
    }

    /**
     * The part of the picture inside the crop box, at the picture's own resolution (a circle
     * with transparent corners in circle mode). Before the view is laid out, the middle of the
     * picture in the crop ratio. Null without a picture.
     */
    public Bitmap generateCropBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        RectF rect = new RectF(cropRect);
        Matrix m = new Matrix(matrix);
        if (rect.isEmpty()) {
            float s = Math.min((float) dw / ratioX, (float) dh / ratioY);
            rect.set((dw - ratioX * s) / 2, (dh - ratioY * s) / 2, (dw + ratioX * s) / 2, (dh + ratioY * s) / 2);
            m.reset();
        }
        float out = Math.min(1f / scaleOf(m), MAX_OUTPUT / Math.max(rect.width(), rect.height()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(rect.width() * out)),
                Math.max(1, Math.round(rect.height() * out)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(out, out);
        canvas.translate(-rect.left, -rect.top);
        if (circle) {
            Path clip = new Path();
            clip.addOval(rect, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        canvas.concat(m);
        Rect bounds = d.copyBounds();
        d.setBounds(0, 0, dw, dh);
        d.draw(canvas);
        d.setBounds(bounds);
        return bitmap;
    }
}
