/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: one item on the StickerView canvas.
 */
package com.mivetec.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * A sticker draws its content in the box (0, 0, getWidth(), getHeight()); its matrix places that
 * box on the view. The editor saves the matrix as nine floats and sets them back on reopening.
 */
public abstract class Sticker {

    protected final Matrix matrix = new Matrix();
    protected int alpha = 255;
    private boolean locked;
    private boolean selected;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** A new sticker with the same content and place, for history snapshots. */
    abstract Sticker copy(Context context);

    protected <T extends Sticker> T copyStateTo(T to) {
        to.setMatrix(matrix);
        to.alpha = alpha;
        to.setLocked(locked);
        return to;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public float[] getMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The four corners on the view: left top, right top, left bottom, right bottom. */
    float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
