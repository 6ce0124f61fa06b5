/*
 * Stand-in for com.mivetec.jar.view.dialog.toast.IToast, the maker's SDK (not served): short
 * notices as Android toasts.
 */
package com.mivetec.jar.view.dialog.toast;

import android.widget.Toast;

import com.mivetec.jar.MiveTec;

public class IToast {

    public static void showWarning(String msg) {
        Toast.makeText(MiveTec.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
