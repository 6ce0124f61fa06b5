// Small replacement for AndroidAutoSize (me.jessyan.autosize, not served), written from the
// project's callers.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
