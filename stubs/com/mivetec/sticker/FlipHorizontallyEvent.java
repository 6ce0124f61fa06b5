/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: the flip icon mirrors the selected sticker left to right.
 */
package com.mivetec.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
