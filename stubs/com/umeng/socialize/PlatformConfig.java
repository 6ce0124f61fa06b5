// Plain stand-in for Umeng share set-up (the share targets are other apps no machine here has):
// keeps only the file provider authority that ShareAction hands to the system share.
package com.umeng.socialize;

public class PlatformConfig {
    private static String fileProvider;

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setDing(String appId) {
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setDingFileProvider(String authority) {
        fileProvider = authority;
    }

    static String getFileProvider() {
        return fileProvider;
    }
}
