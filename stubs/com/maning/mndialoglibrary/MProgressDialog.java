// Small replacement for MNDialog (com.maning.mndialoglibrary, not served), written from the
// project's callers: one loading dialog at a time, a spinner and a message on a dark box.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class MProgressDialog {
    private static Dialog dialog;

    private MProgressDialog() {
    }

    public static void showProgress(Context context, String msg) {
        dismissProgress();
        dialog = MStatusDialog.boxDialog(context, new ProgressBar(context), msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
        dialog = null;
    }
}
