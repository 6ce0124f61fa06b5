// Small replacement for RangeSeekBar (com.jaygoo.widget, not served), written from the
// project's callers.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** isFromUser is false when the change came from setProgress. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
