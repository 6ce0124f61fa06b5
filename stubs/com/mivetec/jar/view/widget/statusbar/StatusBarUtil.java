/*
 * Stand-in for com.mivetec.jar.view.widget.statusbar.StatusBarUtil, the maker's SDK (not served):
 * colours of the status and navigation bars.
 */
package com.mivetec.jar.view.widget.statusbar;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /** Colours the status bar with topColorRes and the navigation bar with botColorRes. */
    public static void setStatusBarColor1(Activity activity, int topColorRes, int botColorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, topColorRes));
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, botColorRes));
    }
}
