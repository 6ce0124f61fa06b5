// Small replacement for SimpleCropView (com.isseiaoki.simplecropview, not served), written from
// the project's callers: free cropping. load(uri) shows the picture fitted in the view with a
// crop frame over all of it; the frame's corners are dragged to resize it and its inside to move
// it; crop(uri) cuts the part of the picture under the frame into a new bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Only free cropping exists here; SimpleCropView's crop modes, fixed ratios and image rotation are
 * absent.
 */
public class CropImageView extends AppCompatImageView {
    private static final int MAX_DECODE = 4096;

    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final float dp;
    private Bitmap bitmap;
    private Uri loadedUri;
    private int dragCorner = -1; // 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom, 4 move
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dp = getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * dp);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /** Decodes the picture and shows it; the callback hears the outcome. */
        public void execute(LoadCallback callback) {
            // The picture is decoded on the calling thread, and the callback runs before execute
            // returns; SimpleCropView loads in the background and reports on the main thread.
            try {
                Bitmap decoded = decode(uri);
                bitmap = decoded;
                loadedUri = uri;
                setImageBitmap(decoded);
                frame.setEmpty();
                layoutImage();
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        /** Cuts the framed part of the picture at uri (the shown one when it is the same uri). */
        public void execute(CropCallback callback) {
            // Cropping also runs on the calling thread before execute returns, unlike
            // SimpleCropView, which crops in the background.
            try {
                Bitmap source = uri == null || uri.equals(loadedUri) ? bitmap : decode(uri);
                if (source == null) {
                    throw new IllegalStateException("no picture loaded");
                }
                // not laid out yet: the frame is the whole picture
                RectF shown = imageRect.isEmpty() ? new RectF(0, 0, source.getWidth(), source.getHeight()) : imageRect;
                RectF f = frame.isEmpty() ? shown : frame;
                float sx = source.getWidth() / shown.width();
                float sy = source.getHeight() / shown.height();
                int x = clamp(Math.round((f.left - shown.left) * sx), 0, source.getWidth() - 1);
                int y = clamp(Math.round((f.top - shown.top) * sy), 0, source.getHeight() - 1);
                int w = clamp(Math.round(f.width() * sx), 1, source.getWidth() - x);
                int h = clamp(Math.round(f.height() * sy), 1, source.getHeight() - y);
                callback.onSuccess(Bitmap.createBitmap(source, x, y, w, h));
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded;
        try (InputStream in = open(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("cannot decode " + uri);
        }
        return decoded;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the picture in the view and keeps the frame at the same part of the picture. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF old = new RectF(imageRect);
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * s;
        float h = bitmap.getHeight() * s;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate(imageRect.left, imageRect.top);
        setImageMatrix(m);
        if (frame.isEmpty() || old.isEmpty()) {
            frame.set(imageRect);
        } else {
            Matrix map = new Matrix();
            map.setRectToRect(old, imageRect, Matrix.ScaleToFit.FILL);
            map.mapRect(frame);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(imageRect, Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, framePaint);
        float r = 4 * dp;
        Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
        handle.setColor(Color.WHITE);
        canvas.drawCircle(frame.left, frame.top, r, handle);
        canvas.drawCircle(frame.right, frame.top, r, handle);
        canvas.drawCircle(frame.right, frame.bottom, r, handle);
        canvas.drawCircle(frame.left, frame.bottom, r, handle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frame.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = hitCorner(x, y);
                if (dragCorner < 0 && frame.contains(x, y)) {
                    dragCorner = 4;
                }
                if (dragCorner >= 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return dragCorner >= 0 || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    private int hitCorner(float x, float y) {
        float reach = 24 * dp;
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= reach) {
                return i;
            }
        }
        return -1;
    }

    private void drag(float dx, float dy) {
        float min = 40 * dp;
        switch (dragCorner) {
            case 0:
                frame.left = Math.max(imageRect.left, Math.min(frame.left + dx, frame.right - min));
                frame.top = Math.max(imageRect.top, Math.min(frame.top + dy, frame.bottom - min));
                break;
            case 1:
                frame.right = Math.min(imageRect.right, Math.max(frame.right + dx, frame.left + min));
                frame.top = Math.max(imageRect.top, Math.min(frame.top + dy, frame.bottom - min));
                break;
            case 2:
                frame.right = Math.min(imageRect.right, Math.max(frame.right + dx, frame.left + min));
                frame.bottom = Math.min(imageRect.bottom, Math.max(frame.bottom + dy, frame.top + min));
                break;
            case 3:
                frame.left = Math.max(imageRect.left, Math.min(frame.left + dx, frame.right - min));
                frame.bottom = Math.min(imageRect.bottom, Math.max(frame.bottom + dy, frame.top + min));
                break;
            case 4:
                dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
                dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
                frame.offset(dx, dy);
                break;
            default:
                return;
        }
        invalidate();
    }
}
