// Small replacement for SimpleCropView (com.isseiaoki.simplecropview, not served), written from
// the project's callers.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
