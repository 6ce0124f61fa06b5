/*
 * Stand-in for com.mivetec.jar.uitls.ShareSanUtils, the maker's SDK (not served): the app store
 * page of an app, and copying text.
 */
package com.mivetec.jar.uitls;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mivetec.jar.view.dialog.toast.IToast;

public class ShareSanUtils {

    public static void launchAppDetail(Context context) {
        launchAppDetail(context, context.getPackageName());
    }

    /** Opens the app store's page of the package. */
    public static void launchAppDetail(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            IToast.showWarning("未找到应用商店");
        }
    }

    public static void copyTxt(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        IToast.showWarning("复制成功");
    }
}
