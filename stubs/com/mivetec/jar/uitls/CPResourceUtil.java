/*
 * Stand-in for com.mivetec.jar.uitls.CPResourceUtil, the maker's SDK (not served): looks up a
 * resource of the app's package by name; 0 when there is none.
 */
package com.mivetec.jar.uitls;

import android.content.Context;

import com.mivetec.jar.MiveTec;

public class CPResourceUtil {

    public static int getLayoutId(String name) {
        return getIdByName(name, "layout");
    }

    public static int getId(String name) {
        return getIdByName(name, "id");
    }

    public static int getStringId(String name) {
        return getIdByName(name, "string");
    }

    public static int getIdByName(String name, String type) {
        Context app = MiveTec.getApp();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
