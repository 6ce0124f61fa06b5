// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers.
package com.ypx.imagepicker.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PBitmapUtils {

    private PBitmapUtils() {
    }

    /**
     * Writes the bitmap to the app's ImagePicker folder as fileName plus the format's extension.
     * Returns the file's path, or "Exception:" and the reason when it could not be written.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return "Exception:no bitmap";
        }
        File dir = context.getExternalFilesDir("ImagePicker");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "ImagePicker");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "Exception:cannot create " + dir;
        }
        String ext = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File file = new File(dir, fileName + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 90, out)) {
                return "Exception:cannot encode " + file;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "Exception:" + e.getMessage();
        }
    }
}
