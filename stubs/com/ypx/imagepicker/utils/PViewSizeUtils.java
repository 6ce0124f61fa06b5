// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers.
package com.ypx.imagepicker.utils;

import android.os.SystemClock;

public final class PViewSizeUtils {
    private static long lastClickTime;

    private PViewSizeUtils() {
    }

    /** True when this tap follows the last one within 500 ms (a double tap to ignore). */
    public static boolean onDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // a clock that went back (a new run of the app in the same process) starts afresh
        boolean isDouble = lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < 500;
        lastClickTime = now;
        return isDouble;
    }
}
