/*
 * Stand-in for com.mivetec.jar.uitls.EquipmentUtil, the maker's SDK (not served): the install
 * channel, from the manifest's UMENG_CHANNEL meta-data, else "official".
 */
package com.mivetec.jar.uitls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mivetec.jar.MiveTec;

public class EquipmentUtil {

    public static String getChannel() {
        Context app = MiveTec.getApp();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }
}
