/*
 * Stand-in for com.mivetec.jar.MiveTec, the maker's SDK (not served): holds the settings that
 * MyApp hands in through MiveTecBuild, as the static fields the code reads; getInstance also
 * hands the application to blankj's Utils, which the SDK's helpers use.
 */
package com.mivetec.jar;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class MiveTec {

    public static String COMPANY_FLAG = "";
    public static int WEB_TEXT_SIZE = 100;
    public static int TOP_COLOR = android.R.color.white;
    public static int BOT_COLOR = android.R.color.white;
    public static boolean ISTINTWHITE;
    public static boolean SHOW_LOG;
    public static String MAINATY = "";
    public static String RECHARGEATY = "";

    private static MiveTec sInstance;
    private static Application sApp;

    private MiveTec() {
    }

    public static MiveTec getInstance(Application app, MiveTecBuild build) {
        sApp = app;
        Utils.init(app);
        if (build != null) {
            SHOW_LOG = build.showLog;
            ISTINTWHITE = build.tintWhite;
            TOP_COLOR = build.topColor;
            BOT_COLOR = build.botColor;
            COMPANY_FLAG = build.companyFlag;
            MAINATY = build.mainAty;
            RECHARGEATY = build.rechargeAty;
        }
        if (sInstance == null) {
            sInstance = new MiveTec();
        }
        return sInstance;
    }

    /** The application handed to getInstance (blankj's until then). */
    public static Application getApp() {
        return sApp != null ? sApp : Utils.getApp();
    }
}
