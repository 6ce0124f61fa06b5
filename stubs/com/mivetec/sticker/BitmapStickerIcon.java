/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: an icon drawn at one corner of the selected sticker.
 */
package com.mivetec.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    /** position: 0 left top, 1 right top, 2 left bottom or 3 right bottom. */
    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** A filled circle of the given radius with the drawable inside, centred on (x, y). */
    void draw(Canvas canvas, float x, float y, float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
        if (drawable != null) {
            int half = (int) (radius * 0.7f);
            drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            drawable.draw(canvas);
        }
    }
}
