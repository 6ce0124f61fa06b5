/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: a picture sticker (material, gallery or phone image).
 */
package com.mivetec.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    private final Drawable drawable;
    private String resName;
    private String imagePath;
    private String cropPath;
    private boolean storage;
    private boolean crop;
    private boolean canCrop = true;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        // The drawable may also be shown by an ImageView (image options popup) or shared with a
        // history copy, so its bounds and alpha are put back after drawing.
        Rect oldBounds = new Rect(drawable.getBounds());
        int oldAlpha = drawable.getAlpha();
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
        drawable.setAlpha(oldAlpha);
        drawable.setBounds(oldBounds);
    }

    @Override
    Sticker copy(Context context) {
        DrawableSticker to = new DrawableSticker(drawable);
        to.resName = resName;
        to.imagePath = imagePath;
        to.cropPath = cropPath;
        to.storage = storage;
        to.crop = crop;
        to.canCrop = canCrop;
        return copyStateTo(to);
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public boolean isStorage() {
        return storage;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCanCrop() {
        return canCrop;
    }

    public void setCanCrop(boolean canCrop) {
        this.canCrop = canCrop;
    }
}
