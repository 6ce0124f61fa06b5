/*
 * Stand-in for com.mivetec.jar.uitls.CountDownTimer, the maker's SDK (not served): the guard
 * against repeated taps.
 */
package com.mivetec.jar.uitls;

public class CountDownTimer {

    private static final long MIN_GAP = 500;
    private static long sLastClick;

    /** True when the previous tap was less than half a second ago. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = sLastClick > 0 && now - sLastClick < MIN_GAP;
        sLastClick = now;
        return fast;
    }
}
