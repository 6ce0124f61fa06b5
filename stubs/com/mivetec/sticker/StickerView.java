/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: the editor's canvas of stickers.
 */
package com.mivetec.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps stickers in layer order (the last is on top) and draws them over its own background and
 * children, then the selected sticker's border and icons. A touch selects the topmost unlocked
 * sticker under the finger and drags it; two fingers or the zoom icon scale and rotate it around
 * its centre; the other icons delete or flip it. Nothing is touched while the view is locked.
 * With constrained set, a sticker's centre stays inside the view.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {

        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerTouchedMove(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerNotClicked();

        void onRefresh();
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_TWO_FINGERS = 2;
    private static final int MODE_ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;

    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;
    private volatile boolean exporting;

    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private boolean moved;
    private PointF midPoint = new PointF();
    private float oldDistance;
    private float oldRotation;
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics());
        iconRadius = 12 * dp;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(0xFF3A7BD5);
        borderPaint.setStrokeWidth(1.5f * dp);
        borderPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setColor(0xE03A7BD5);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker current = handlingSticker;
        if (!exporting && !locked && current != null && stickers.contains(current)) {
            float[] p = current.getMappedCorners();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
            if (!current.isLocked()) {
                for (BitmapStickerIcon icon : icons) {
                    PointF c = iconCenter(p, icon);
                    icon.draw(canvas, c.x, c.y, iconRadius, iconPaint);
                }
            }
        }
    }

    private static PointF iconCenter(float[] corners, BitmapStickerIcon icon) {
        int i = Math.max(0, Math.min(3, icon.getPosition())) * 2;
        return new PointF(corners[i], corners[i + 1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == MODE_DRAG && handlingSticker != null && !handlingSticker.isLocked()
                        && event.getPointerCount() >= 2) {
                    midPoint = handlingSticker.getMappedCenter();
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                    mode = MODE_TWO_FINGERS;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_TWO_FINGERS) {
                    finishZoom();
                    mode = MODE_NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                currentIcon = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            mode = MODE_ICON;
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionDown(this, event);
            }
            return;
        }
        handlingSticker = findSticker(downX, downY);
        invalidate();
        if (handlingSticker == null) {
            mode = MODE_NONE;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerNotClicked();
            }
            return;
        }
        mode = MODE_DRAG;
        downMatrix.set(handlingSticker.getMatrix());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchedDown(handlingSticker);
        }
    }

    private void onTouchMove(MotionEvent event) {
        if (mode == MODE_ICON) {
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionMove(this, event);
            }
        } else if (mode == MODE_DRAG && handlingSticker != null && !handlingSticker.isLocked()) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (!moved && Math.hypot(dx, dy) < touchSlop) {
                return;
            }
            moved = true;
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(dx, dy);
            handlingSticker.setMatrix(moveMatrix);
            constrain(handlingSticker);
            invalidate();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedMove(handlingSticker);
            }
        } else if (mode == MODE_TWO_FINGERS && handlingSticker != null && event.getPointerCount() >= 2) {
            float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            float angle = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            scaleAndRotate(distance, angle);
        }
    }

    private void onTouchUp(MotionEvent event) {
        if (mode == MODE_ICON) {
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionUp(this, event);
            }
        } else if (mode == MODE_DRAG && handlingSticker != null && onStickerOperationListener != null) {
            Sticker sticker = handlingSticker;
            if (moved) {
                onStickerOperationListener.onStickerDragFinished(sticker);
            } else {
                long now = SystemClock.uptimeMillis();
                boolean doubleTap = sticker == lastClicked
                        && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
                lastClicked = sticker;
                lastClickTime = now;
                onStickerOperationListener.onStickerClicked(sticker);
                if (doubleTap) {
                    onStickerOperationListener.onStickerDoubleTapped(sticker);
                }
            }
        }
        mode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null || handlingSticker.isLocked() || !stickers.contains(handlingSticker)) {
            return null;
        }
        float[] corners = handlingSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            PointF c = iconCenter(corners, icon);
            if (distance(x, y, c.x, c.y) <= iconRadius * 1.5f) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (!sticker.isLocked() && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    private void scaleAndRotate(float distance, float angle) {
        if (oldDistance <= 0) {
            return;
        }
        float scale = distance / oldDistance;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(angle - oldRotation, midPoint.x, midPoint.y);
        float[] v = new float[9];
        moveMatrix.getValues(v);
        // A sticker shrunk below a few pixels could no longer be touched.
        float newScale = (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
        if (Math.max(handlingSticker.getWidth(), handlingSticker.getHeight()) * newScale < iconRadius) {
            return;
        }
        handlingSticker.setMatrix(moveMatrix);
        invalidate();
    }

    /** Zoom icon pressed: distance and angle are then measured from the sticker's centre. */
    void startIconZoom(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        midPoint = handlingSticker.getMappedCenter();
        oldDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        oldRotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        downMatrix.set(handlingSticker.getMatrix());
    }

    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        scaleAndRotate(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
    }

    void finishZoom() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    /** Mirrors the selected sticker about its own vertical centre line; kept in its matrix. */
    public void flipCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
    }

    private void constrain(Sticker sticker) {
        if (!constrained || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        PointF c = sticker.getMappedCenter();
        float dx = Math.max(0, -c.x) - Math.max(0, c.x - getWidth());
        float dy = Math.max(0, -c.y) - Math.max(0, c.y - getHeight());
        if (dx != 0 || dy != 0) {
            sticker.getMatrix().postTranslate(dx, dy);
        }
    }

    /** Adds a new sticker in the middle (a large picture scaled down), selects it and reports it. */
    public void addSticker(final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        float w = sticker.getWidth();
        float h = sticker.getHeight();
        float room = sticker instanceof DrawableSticker ? 0.6f : 1f;
        float scale = Math.min(1f, Math.min(getWidth() * room / w, getHeight() * room / h));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        sticker.setMatrix(matrix);
        resumeSticker1(sticker);
    }

    /** Adds a sticker on top at the place its matrix already gives, without reporting it. */
    public void resumeSticker(Sticker sticker) {
        resumeSticker(stickers.size(), sticker);
    }

    /** Inserts a sticker at a layer index (appended when the index is past the top). */
    public void resumeSticker(int index, Sticker sticker) {
        stickers.add(Math.max(0, Math.min(index, stickers.size())), sticker);
        invalidate();
    }

    /** Adds a sticker on top at the place its matrix gives, selects it and reports it (copies). */
    public void resumeSticker1(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    /** Puts a new sticker in the old one's layer, centred where the old one was and as wide. */
    public boolean replace(Sticker oldSticker, Sticker newSticker) {
        int index = stickers.indexOf(oldSticker);
        if (index < 0 || newSticker == null) {
            return false;
        }
        float oldW = oldSticker.getWidth();
        float oldH = oldSticker.getHeight();
        float newW = newSticker.getWidth();
        float newH = newSticker.getHeight();
        float k = oldW / newW;
        Matrix matrix = new Matrix(oldSticker.getMatrix());
        matrix.preTranslate(oldW / 2f - newW * k / 2f, oldH / 2f - newH * k / 2f);
        matrix.preScale(k, k);
        newSticker.setMatrix(matrix);
        newSticker.setAlpha(oldSticker.getAlpha());
        stickers.set(index, newSticker);
        if (handlingSticker == oldSticker) {
            handlingSticker = newSticker;
        }
        invalidate();
        return true;
    }

    private boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        return true;
    }

    public boolean removeCurrentSticker() {
        return handlingSticker != null && remove(handlingSticker);
    }

    /** Exchanges the stickers at two layer indices. */
    public void swapLayers(int from, int to) {
        if (from < 0 || to < 0 || from >= stickers.size() || to >= stickers.size()) {
            return;
        }
        Collections.swap(stickers, from, to);
        invalidate();
    }

    /** Puts back the stickers an undo or redo entry holds (as copies) and reports onRefresh. */
    public void refreshSticker(HistoryEntity historyEntity) {
        stickers.clear();
        for (Sticker sticker : historyEntity.getStickers()) {
            stickers.add(sticker.copy(getContext()));
        }
        handlingSticker = null;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onRefresh();
        }
    }

    public void releaseAll() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /**
     * The poster as drawn, without border and icons: views laid out behind this one in its parent
     * (a background picture), then its own background, children and stickers.
     */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.indexOfChild(this); i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    canvas.save();
                    canvas.translate(child.getLeft() - getLeft(), child.getTop() - getTop());
                    child.draw(canvas);
                    canvas.restore();
                }
            }
        }
        exporting = true;
        try {
            draw(canvas);
        } finally {
            exporting = false;
        }
        return bitmap;
    }

    /** A copy of the layer list, bottom first; changing it doesn't change the view. */
    public List<Sticker> getStickers() {
        return new ArrayList<>(stickers);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public int getPosition(Sticker sticker) {
        return stickers.indexOf(sticker);
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setCurrentSticker(Sticker sticker) {
        handlingSticker = stickers.contains(sticker) ? sticker : null;
        invalidate();
    }

    public void clearCurrentStickerSelect() {
        handlingSticker = null;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }
}
