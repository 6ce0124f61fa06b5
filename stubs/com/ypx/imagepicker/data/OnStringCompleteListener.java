// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers.
package com.ypx.imagepicker.data;

/** Receives the file path of the picked (or picked and cropped) picture. */
public interface OnStringCompleteListener {
    void onPickComplete(String path);
}
