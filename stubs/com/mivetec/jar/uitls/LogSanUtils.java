/*
 * Stand-in for com.mivetec.jar.uitls.LogSanUtils, the maker's SDK (not served): debug logging,
 * on when MiveTecBuild.isShowLog(true).
 */
package com.mivetec.jar.uitls;

import android.util.Log;

import com.mivetec.jar.MiveTec;

public class LogSanUtils {

    public static void LogDAdv(String msg) {
        if (MiveTec.SHOW_LOG) {
            Log.d("SanAdv", msg);
        }
    }
}
