// Small replacement of com.nanchen.compresshelper, not served: decodes an image file scaled down to
// fit the maximum size, then re-encodes it in the given format and quality.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CompressHelper {
    private float maxWidth = 720;
    private float maxHeight = 960;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private CompressHelper() {
    }

    /** Returns the scaled bitmap, or null when the file cannot be decoded. */
    public Bitmap compressToBitmap(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Power-of-two sampling first, then an exact scale so the result fits in max width x height.
        int sample = 1;
        while (w / (sample * 2) >= maxWidth && h / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        float ratio = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (ratio < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (result == null) {
            return bitmap;
        }
        bitmap.recycle();
        return result;
    }

    public static class Builder {
        private final CompressHelper helper = new CompressHelper();

        /**
         * The context goes unused in this stub, unlike the library, whose builder keeps it for the
         * helper it builds.
         */
        public Builder(Context context) {
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
