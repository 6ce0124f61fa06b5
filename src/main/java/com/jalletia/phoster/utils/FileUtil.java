/*
 * Builds file paths in the app's internal and external storage, saves bitmaps as PNG, registers
 * images with the system gallery and reads a file into one string. Image and PDF names come from
 * the current time, either a second-resolution yyyyMMdd_HHmmss stamp or epoch milliseconds, while
 * the JSON cache paths are fixed, so repeated calls return the same file. The temp getters write
 * into a "temp" folder in internal or external app files, and deleteTempPath clears both folders,
 * so temp paths handed out earlier stop existing after it runs.
 */
package com.jalletia.phoster.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Returns the absolute path of folderName under the internal files dir, creating missing
     * parents; an existing folder is reused, and "" comes back only when the folder is absent and
     * mkdirs fails.
     */
    public static String getFolderName(Context context, String folderName) {
        File file = new File(context.getFilesDir(), folderName);
        if (file.exists() || file.mkdirs()) {
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * SD卡是否可用
     *
     * @return {@code true}: 可用<br>{@code false}: 不可用
     */
    private static boolean isSDAvailable() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 新建格式为.png的图片文件
     *
     * @param context
     * @param folderName
     * @return 格式为.png的图片文件
     */
    public static File getNewPngFile(Context context, String folderName) {
        // Only a File object is built and nothing is written; the name has second resolution, so
        // two calls within the same second return the same path.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String path = getFolderName(context, folderName) + File.separator + name + ".png";
        return new File(path);
    }

    /**
     * Same naming as getNewPngFile with a .jpg suffix, so it shares the one-name-per-second
     * behaviour.
     */
    public static File getNewJpgFile(Context context, String folderName) {
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String path = getFolderName(context, folderName) + File.separator + name + ".jpg";
        return new File(path);
    }

    public static File getWatermarkFile(Context context, String folderName) {
        // Milliseconds make the name change every millisecond instead of every second as in
        // getNewJpgFile.
        String name = TimeUtils.getNowMills() + "";
        String path = getFolderName(context, folderName) + File.separator + name + ".jpg";
        return new File(path);
    }


    public static String getTempImageFile() {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "temp" + File.separator + TimeUtils.getNowMills() + ".png";
        // createOrExistsFile makes the missing "temp" folder and an empty file, so the caller gets
        // a path that exists; null means creation failed.
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getTempJpgFile() {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "temp" + File.separator + TimeUtils.getNowMills() + ".jpg";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getTempPdfFile() {
        // Unlike the image temp files this goes to external app files, which deleteTempPath also
        // clears.
        String path = PathUtils.getExternalAppFilesPath() + File.separator + "temp" + File.separator + TimeUtils.getNowMills() + ".pdf";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getCategoryJsonPath() {
        // The name is fixed, so each call returns the same path; a first call leaves an empty
        // file, which getStringByFile then reads as "".
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "haibaosheji" + File.separator + "category_list.json";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getCategoryDetailJsonPath() {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "haibaosheji" + File.separator + "mould_category_detail.json";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getCategoryFestivalJsonPath() {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "haibaosheji" + File.separator + "category_festival_list.json";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getCategoryFestivalDetailJsonPath() {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "haibaosheji" + File.separator + "mould_festival_detail.json";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static String getOutputPdfFile() {
        // Placed in the shared documents dir rather than a temp folder, so deleteTempPath leaves
        // it in place.
        String path = PathUtils.getExternalDocumentsPath() + File.separator + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmss")) + ".pdf";
        boolean success = FileUtils.createOrExistsFile(path);
        if (success) {
            return path;
        }
        return null;
    }

    public static void deleteTempPath() {
        String internalTempPath = PathUtils.getInternalAppFilesPath() + File.separator + "temp" + File.separator;
        String externalTempPath = PathUtils.getExternalAppFilesPath() + File.separator + "temp" + File.separator;
        // Each folder goes with its contents; the getTemp methods recreate it on their next call.
        FileUtils.delete(internalTempPath);
        FileUtils.delete(externalTempPath);
    }

    /**
     * 保存背景或贴图
     */
    public static String save(Context context, Bitmap bitmap, boolean isDrawable) {
        // A null bitmap, storage that is not mounted and a failed write all yield "", so callers
        // test for an empty string rather than null.
        if (bitmap == null) {
            return "";
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(context.getFilesDir());
            if (isDrawable) {
                pathBuilder.append("/DesignDrawable/");
            } else {
                pathBuilder.append("/DesignBg/");
            }
            File file = new File(pathBuilder.toString());
            if (!file.exists()) {
                // The mkdirs result is not checked; if the folder can't be made, ImageUtils.save
                // fails and "" is returned.
                file.mkdirs();
            }
            long currentTime = System.currentTimeMillis();
            File imageFile = new File(pathBuilder.toString(), currentTime + ".png");
            com.blankj.utilcode.util.LogUtils.d("path = " + imageFile.getAbsolutePath());
            if (ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.PNG)) {
                return imageFile.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * 通过发送系统广播将文件添加到媒体库，实现系统相册实时更新显示
     */
    public static void notifySystemGallery(Context context, File file) {
        if (file != null && file.exists()) {
            try {
                // insertImage adds a copy of the file to MediaStore; its FileNotFoundException
                // becomes an unchecked IllegalStateException and the scan broadcast is then
                // skipped.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(),
                        file.getName(), null);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("File couldn't be found");
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(intent);
        } else {
            // A null or missing file is rejected with IllegalArgumentException instead of being
            // ignored.
            throw new IllegalArgumentException("bmp should not be null");
        }
    }

    public static String getStringByFile(String filePath) {
        return getStringByFile(FileUtils.getFileByPath(filePath));
    }

    /**
     * Reads with the platform default charset and joins lines with nothing between them, since
     * readLine strips line terminators, so lines "{" and "}" give "{}"; any failure, including a
     * missing file, returns "".
     */
    public static String getStringByFile(File file) {
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                in.close();
                reader.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return "";
    }

}
