// Plain stand-in for Tencent Bugly crash reporting (a vendor service no machine here can reach):
// accepts the calls and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable thr, Thread thread) {
    }
}
