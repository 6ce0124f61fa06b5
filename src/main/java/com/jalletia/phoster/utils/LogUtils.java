/*
 * Writes long messages to the error log in numbered pieces so the console doesn't cut them off.
 */
package com.jalletia.phoster.utils;

import android.util.Log;

public class LogUtils {
    private static String TAG = "guocheng";
    private static boolean isPrintLog = true;
    private static int LOG_MAXLENGTH = 2000;

    /**
     * 解决log标签数不够 控制台显示范围不足
     *
     * @param msg
     */
    public static void LogShow(String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // Pieces are 2000 characters with tags suffixed ___0, ___1 and so on; e.g. 4500
            // characters log as [0,2000), [2000,4000) and [4000,4500). The loop stops after 100
            // pieces, so text past 200,000 characters is not logged, and an empty message logs one
            // empty piece.
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(TAG + "___" + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(TAG + "___" + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    /**
     * 解决log标签数不够 控制台显示范围不足
     *
     * @param tag
     * @param msg
     */
    public static void LogShow(String tag, String msg) {
        if (isPrintLog) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // Same splitting as the one-argument version, with the caller's tag as prefix instead
            // of TAG.
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(tag + "___" + i, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag + "___" + i, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
