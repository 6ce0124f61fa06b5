/*
 * Stand-in for com.mivetec.jar.MiveTec, the maker's SDK (not served): holds the settings that
 * MyApp hands in through MiveTecBuild, as the static fields the code reads.
 */
package com.mivetec.jar;

import android.app.Application;

public class MiveTec {

    public static String COMPANY_FLAG = "";
    public static int WEB_TEXT_SIZE = 100;
    public static int TOP_COLOR = android.R.color.white;
    public static int BOT_COLOR = android.R.color.white;
    public static boolean ISTINTWHITE;
    public static boolean SHOW_LOG;
    public static String SPLASHATY = "";
    public static String MAINATY = "";
    public static String RECHARGEATY = "";

    private static MiveTec sInstance;
    private static Application sApp;

    private MiveTec() {
    }

    public static MiveTec getInstance(Application app, MiveTecBuild build) {
        sApp = app;
        if (build != null) {
            SHOW_LOG = build.showLog;
            ISTINTWHITE = build.tintWhite;
            TOP_COLOR = build.topColor;
            BOT_COLOR = build.botColor;
            WEB_TEXT_SIZE = build.webTextSize;
            COMPANY_FLAG = build.companyFlag;
            SPLASHATY = build.splashAty;
            MAINATY = build.mainAty;
            RECHARGEATY = build.rechargeAty;
        }
        if (sInstance == null) {
            sInstance = new MiveTec();
        }
        return sInstance;
    }

    /** The application handed to getInstance. */
    public static Application getApp() {
        return sApp;
    }
}
