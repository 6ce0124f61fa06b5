/*
 * Flags rapid repeat calls using one static timestamp shared by every caller across the app.
 */
package com.jalletia.phoster.utils;

public class CountDownUtil {
    private static long lastTime = 0;

    public static boolean isDoubleClick() {
        return isDoubleClick(300);
    }

    /**
     * Returns true when the gap since the last call is at most milliseconds. The first call sees
     * lastTime 0 and returns false. lastTime is updated even on a double, so calls at 0, 200 and
     * 450 ms with a 300 ms window give false, true, true.
     */
    public static boolean isDoubleClick(long milliseconds) {
        boolean isDouble;
        long now = System.currentTimeMillis();
        isDouble = now - lastTime > milliseconds ? false : true;
        lastTime = System.currentTimeMillis();
        return isDouble;
    }


}
