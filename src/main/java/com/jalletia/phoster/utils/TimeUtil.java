package com.jalletia.phoster.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * Formats a countdown as "hours:minutes:seconds:hundredths", each at least two digits, hours
     * not wrapped at a day. 3723450 ms gives "01:02:03:45"; a negative value counts as 0.
     */
    public static String millsToString(long mills) {
        if (mills < 0) {
            mills = 0;
        }
        long hour = mills / 3600000;
        long min = mills % 3600000 / 60000;
        long second = mills % 60000 / 1000;
        long hundredth = mills % 1000 / 10;
        return String.format(Locale.US, "%02d:%02d:%02d:%02d", hour, min, second, hundredth);
    }
}
