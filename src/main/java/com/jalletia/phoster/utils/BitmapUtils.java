/*
 * Static bitmap helpers for the poster editor. They compose watermarks onto copies of a source
 * image, flatten transparency onto white for JPEG, save images into the DCIM/Camera gallery
 * folder, render a diagonal tiled text watermark, and load images from paths with EXIF rotation
 * and size bounds. The fixed 274×487 dp sticker size is the shared bound for both the compression
 * helpers and the watermark canvas. Each composing method draws on a copy and, when isRecycle is
 * true, recycles its input, so callers must stop using that source afterwards.
 */
package com.jalletia.phoster.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * A bitmap counts as empty when it is null or has zero width or height; callers return null
     * for such input.
     */
    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Copies the source as mutable and draws the watermark unscaled at the top-left corner; with
     * isRecycle both inputs are recycled, leaving only the returned copy usable.
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap watermark, boolean isRecycle) {
        Bitmap newBg = src.copy(src.getConfig(), true);
        Canvas canvas = new Canvas(newBg);
        canvas.drawBitmap(watermark, 0, 0, null);
        if (isRecycle && !src.isRecycled()) {
            src.recycle();
        }
        if (isRecycle && !watermark.isRecycled()) {
            watermark.recycle();
        }
        return newBg;
    }

    public static Bitmap addTextWatermark(Bitmap src, String content, boolean isRecycle) {
        if (isEmptyBitmap(src) || content == null) {
            return null;
        }
        Bitmap newBitmap = src.copy(src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(newBitmap);
        paint.setColor(Color.BLACK);
        paint.setAlpha(25);
        // The text is black at alpha 25 of 255 (about 10%) and 56 sp tall, so it shows as a faint
        // stamp.
        paint.setTextSize(SizeUtils.sp2px(56));
        paint.setTypeface(Typeface.DEFAULT);
        Rect bounds = new Rect();
        paint.getTextBounds(content, 0, content.length(), bounds);
        // The text is centred from its measured bounds using integer division: on a 1000×800
        // bitmap with 400×60 text bounds, x = 300 and the baseline y = 430.
        canvas.drawText(content, (src.getWidth() - bounds.width()) / 2, (src.getHeight() + bounds.height()) / 2, paint);

        if (isRecycle && !src.isRecycled() && newBitmap != src) {
            src.recycle();
        }
        return newBitmap;
    }

    /**
     * Returns the copy of source bitmap with [watermark] added as overlay.
     */
    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark, boolean isRecycle) {
        if (isEmptyBitmap(src)) return null;

        Bitmap ret = src.copy(src.getConfig(), true);
        if (!isEmptyBitmap(watermark)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(ret);
            // Places the watermark at the top-right corner with a 10 px margin: a 1080 px wide
            // source and a 200 px watermark give left = 870. An empty watermark yields a plain
            // copy, and the watermark itself is never recycled here.
            int left = src.getWidth() - watermark.getWidth() - 10;
            int top = 10;
            canvas.drawBitmap(watermark, left, top, paint);
        }
        if (isRecycle && !src.isRecycled() && ret != src) {
            src.recycle();
        }
        return ret;
    }

    /**
     * JPEG has no alpha channel, so the copy is filled white and the source is drawn over it.
     * Transparent areas come out white instead of black.
     *
     * @return whether the JPEG was written
     */
    public static boolean convertBitmap2Jpg(Bitmap bitmap, String path, boolean isRecycle) {
        // The copy is always ARGB_8888 whatever the source config, and it is the copy, not the
        // source, that is compressed at quality 100.
        Bitmap newBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBmp);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        File file = new File(path);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            boolean compress = newBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            if (compress) {
                fileOutputStream.flush();
            }
            // The source is recycled after compress whatever its result, but not when opening the
            // file throws; any exception ends in false.
            if (isRecycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return compress;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Bitmap addWhiteBg(Bitmap src, boolean isRecycle) {
        // Applies the same white flattening as convertBitmap2Jpg but returns the bitmap instead of
        // writing it.
        Bitmap newBg = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(newBg);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, null);
        if (isRecycle && !src.isRecycled()) {
            src.recycle();
        }
        return newBg;
    }

    public static Bitmap scaleAndAddWhiteBg(Bitmap bitmap, int scaleWidth, int scaleHeight) {
        if (BitmapUtils.isEmptyBitmap(bitmap)) return null;
        // Scales to exactly scaleWidth by scaleHeight; addWhiteBg then recycles the scaled bitmap
        // once the white copy exists.
        Bitmap newBitmap = ImageUtils.compressByScale(bitmap, scaleWidth, scaleHeight);
        return addWhiteBg(newBitmap, true);
    }

    /**
     * Save the bitmap.
     *
     * @param bitmap      The bitmap.
     * @param format      The format.
     * @param isRecycle   True to recycle, false otherwise.
     * @return the saved file, or {@code null} on failure
     */
    public static File save2Album(Bitmap bitmap, Bitmap.CompressFormat format, boolean isRecycle) {
        String type;
        // Any format other than JPEG, such as PNG or WEBP, gets a .png name, and the base name is
        // the current time in milliseconds.
        if (Bitmap.CompressFormat.JPEG.equals(format)) {
            type = "jpg";
        } else {
            type = "png";
        }
        String fileName = System.currentTimeMillis() + "." + type;
        // Below Android 10 the file is written straight into DCIM/Camera on external storage,
        // which needs the write-storage permission, and a media scan then makes it visible in the
        // gallery.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 适配android 10
            if (!PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File destFile = new File(dcimDir, "Camera/" + fileName);
            if (ImageUtils.save(bitmap, destFile, format, 100, isRecycle)) {
                FileUtils.notifySystemToScan(destFile);
                return destFile;
            }
            return null;
        } else {
            // From Android 10 the image goes through MediaStore: a row is inserted with a name, a
            // MIME type and a DCIM/Camera relative path (a column that exists only from Q), then
            // the bitmap is streamed into that row's URI.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            Uri external;
            String state = Environment.getExternalStorageState();
            // Without mounted external storage, the row goes into the internal images collection
            // instead.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            String relativePath = Environment.DIRECTORY_DCIM  + "/Camera";
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            Uri insert = Utils.getApp().getContentResolver().insert(external, values);
            if (insert == null) {
                return null;
            }
            OutputStream outputStream = null;
            try {
                outputStream = Utils.getApp().getContentResolver().openOutputStream(insert);
                // On this branch the bitmap is left alone whatever isRecycle says. A failed write
                // removes the new media entry.
                if (bitmap.compress(format, 100, outputStream)) {
                    return UriUtils.uri2File(insert);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only after compress returned false or threw, because success returns early.
            Utils.getApp().getContentResolver().delete(insert, null, null);
        }
        return null;
    }

    public static int getStickerWidth() {
        // The sticker bounds in pixels depend on density: at density 3 the size is 822×1461.
        return SizeUtils.dp2px(274);
    }

    public static int getStickerHeight() {
        return SizeUtils.dp2px(487);
    }

    public static Drawable getMarkTextBitmapDrawable(Context context, String markText) {
        int stickerWidth = getStickerWidth();
        int stickerHeight = getStickerHeight();
        Bitmap markTextBitmap = BitmapUtils.getMarkTextBitmap(context, markText, stickerWidth, stickerHeight);
        if (markTextBitmap != null) {
            BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), markTextBitmap);
            // Repeat tiling on both axes lets the single watermark image fill a view larger than
            // itself; null is returned when the bitmap could not be built.
            mBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            mBitmapDrawable.setDither(true);//去除颗粒
            return mBitmapDrawable;
        }
        return null;
    }

    /**
     * Uses the sticker size as the area to cover.
     */
    public static Bitmap getMarkTextBitmap(Context context, String text) {
        int stickerWidth = getStickerWidth();
        int stickerHeight = getStickerHeight();
        return getMarkTextBitmap(context, text, stickerWidth, stickerHeight);
    }

    public static Bitmap getMarkTextBitmap(Context context, String markText, int stickerWidth, int stickerHeight) {

        int maxTextSize = 14;
        // 水印间隔距离值,这里是实际展示的图片分辨率上的距离
        int padding = 90;
        // The 14 sp text and the 90 dp gaps are converted with the context's display metrics, so
        // the pattern keeps its look across densities.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, context.getResources().getDisplayMetrics());
        float tempPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, context.getResources().getDisplayMetrics());

        //这里乘于2,是为了防止旋转图片后,覆盖不到图片
        int canvasWidth;
        if (stickerWidth > stickerHeight) {
            // The canvas is a square whose side is the longer sticker side times √2, the diagonal
            // of that square, so the 45° rotated grid still covers it: a longer side of 1461 px
            // gives 1461·1461·2 = 4,269,042 and a side of 2066. The int product stays in range
            // only for sides up to 32767 px.
            canvasWidth = (int) Math.sqrt(stickerWidth * stickerWidth * 2);
        } else {
            canvasWidth = (int) Math.sqrt(stickerHeight * stickerHeight * 2);
        }
        int canvasHeight = canvasWidth;

        // 初始化画笔
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        Rect mTextBoundRect = new Rect();
        mPaint.setTextSize(textSize);
        // markText must be non-null because its length is read; its measured bounds set the grid
        // steps below.
        mPaint.getTextBounds(markText, 0, markText.length(), mTextBoundRect);
        // 获取绘制内容区域宽高
        int mTextContentWidth = mTextBoundRect.width();
        int mTextContentHeight = mTextBoundRect.height();

        Bitmap bitmap = null;
        // The canvas bitmap uses ARGB_4444, half the bytes of ARGB_8888 for this large square; an
        // OutOfMemoryError while allocating or drawing makes the method return null.
        try {
            // 初始化视图
            bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);
            // 生成背景图
            Canvas mCanvas = new Canvas(bitmap);
            mCanvas.drawColor(Color.TRANSPARENT);
            // 防抖动
            mPaint.setDither(true);
            // 过滤位图
            mPaint.setFilterBitmap(true);
            // 平移起点
            if (stickerWidth > stickerHeight) {
                // Both branches shift the origin by (longer side − canvas − padding, canvas −
                // longer side + padding) before the −45° rotation; e.g. a longer side of 1461, a
                // canvas of 2066 and padding of 270 give (−875, 875).
                mCanvas.translate(stickerWidth - canvasWidth - tempPadding, canvasHeight - stickerWidth + tempPadding);
            } else {
                mCanvas.translate(stickerHeight - canvasWidth - tempPadding, canvasHeight - stickerHeight + tempPadding);
            }
            // 倾斜
            mCanvas.rotate(-45);
            // 开始绘制水印
            for (int x = 0; x <= canvasWidth; x += mTextContentWidth + tempPadding) {
                // 绘制纵向文字
                for (int y = 0, j = 0; y <= canvasHeight; j++, y += mTextContentHeight + tempPadding) {
                    // Rows alternate, and odd rows are shifted right by half the text width to
                    // stagger the pattern. x and y are ints, so each float step truncates, e.g.
                    // 200 px text plus 270 px padding steps by 470. The step always includes
                    // padding, so even empty text ends the loops.
                    if (j % 2 == 0) {// 描边
                        mPaint.setColor(Color.WHITE);//描边颜色
                        mPaint.setAlpha((int) (255 * 0.4));//透明度
                        mPaint.setStrokeWidth(1);//描边宽度
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setFakeBoldText(true);// 加粗
                        // The white bold outline at alpha 102 (0.4 of 255) is drawn first and the
                        // black fill at alpha 25 over it; every paint property is set again before
                        // each pass, so no paint state carries between rows.
                        mCanvas.drawText(markText, x, y, mPaint);// 描边
                        // 画实心
                        mPaint.setColor(Color.BLACK);//文字颜色
                        mPaint.setAlpha((int) (255 * 0.1));//透明度
                        mPaint.setStrokeWidth(0);//描边宽度
                        mPaint.setStyle(Paint.Style.FILL);
                        mPaint.setFakeBoldText(false);// 加粗
                        mCanvas.drawText(markText, x, y, mPaint);// 实心
                    } else {// 描边
                        mPaint.setColor(Color.WHITE);//描边颜色
                        mPaint.setAlpha((int) (255 * 0.4));//透明度
                        mPaint.setStrokeWidth(1);//描边宽度
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setFakeBoldText(true);// 加粗
                        mCanvas.drawText(markText, x + mTextContentWidth / 2, y, mPaint);// 描边
                        // 实心
                        mPaint.setColor(Color.BLACK); //文字颜色
                        mPaint.setAlpha((int) (255 * 0.1));//透明度
                        mPaint.setStrokeWidth(0);//描边宽度
                        mPaint.setStyle(Paint.Style.FILL);
                        mPaint.setFakeBoldText(false);// 加粗
                        mCanvas.drawText(markText, x + mTextContentWidth / 2, y, mPaint);// 实心
                    }
                }
            }
            mCanvas.save();
        } catch (OutOfMemoryError e) {
            // If allocation itself failed, bitmap is still null, so null is returned either way.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        return bitmap;
    }

    public static Bitmap compressBitmapByPath(Context context, String path) {
        File file = FileUtils.getFileByPath(path);
        // The path and File overloads default to JPEG and all end in the CompressHelper call,
        // which bounds the result by the sticker size at quality 100.
        return compressBitmapByPath(context, file, Bitmap.CompressFormat.JPEG);
    }

    public static Bitmap compressBitmapByPath(Context context, File file) {
        return compressBitmapByPath(context, file, Bitmap.CompressFormat.JPEG);

    }

    public static Bitmap compressBitmapByPath(Context context, String path, Bitmap.CompressFormat compressFormat) {
        File file = FileUtils.getFileByPath(path);
        return compressBitmapByPath(context, file, compressFormat);
    }

    public static Bitmap compressBitmapByPath(Context context, File file, Bitmap.CompressFormat compressFormat) {
        return new CompressHelper.Builder(context)
                .setMaxWidth(getStickerWidth())
                .setMaxHeight(getStickerHeight())
                .setQuality(100)
                .setCompressFormat(compressFormat)
                .build().compressToBitmap(file);
    }


    public static Drawable getStickerDrawable(String path) {
        // Scales by half the screen density on both axes, e.g. density 3 gives 1.5×; returns null
        // when the path yields no bitmap.
        float screenDensity = ScreenUtils.getScreenDensity() / 2;
        if (getBitmap(path) != null) {
            return ImageUtils.bitmap2Drawable(ImageUtils.scale(getBitmap(path), screenDensity, screenDensity));
        }
        return null;
    }


    public static Bitmap getBitmap(String path) {
        //需要先对图片进行翻转处理。
        try {
            // The decoded image is rotated by its EXIF angle so it shows upright; the unrotated
            // original is recycled and only the new bitmap is returned. Running out of memory
            // during decoding or rotation returns null.
            Bitmap bitmap = ImageUtils.getBitmap(path);
            int degree = readPictureDegree(path);
            if (degree > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                recycledBitmap(bitmap);
                return newBitmap;
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }


    //读取图片的旋转的角度
    public static int readPictureDegree(String path) {

        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three pure rotations map to an angle. Normal, missing and mirrored
            // orientations, and a file that can't be read, all give 0, so getBitmap leaves such
            // images unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    public static void recycledBitmap(Bitmap bitmap) {
        // Null and already-recycled bitmaps are ignored, so calling this twice on the same bitmap
        // is harmless.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

}
