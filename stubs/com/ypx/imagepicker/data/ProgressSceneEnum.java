// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers.
package com.ypx.imagepicker.data;

/** What a progress dialog waits for. */
public enum ProgressSceneEnum {
    crop
}
