/*
 * Starts share and view intents for local files. Path-based calls resolve a MIME type from the
 * extension through getMimeTypeByPath, turn the file into a URI with UriUtils.file2Uri and start
 * an activity with FLAG_ACTIVITY_NEW_TASK. The targeted share methods first check that the package
 * is installed, showing a long toast if not, then pass to shareFileToApp, which names an explicit
 * component. Each method that starts an activity catches its own exceptions, so a failed start
 * only prints a stack trace or shows a toast.
 */
package com.jalletia.phoster.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class IntentUtil {
    /**
     * Package and activity pairs that shareFileToWechat and shareFileToQQ hand to shareFileToApp.
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    public static final String CLASSNAME_WECHAT = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_QZONE = "com.qzone";
    public static final String CLASSNAME_MOBILE_QQ = "com.tencent.mobileqq.activity.JumpActivity";
    public static final String PACKAGE_SINA = "com.sina.weibo";

    /**
     * 通过文件地址 获取mime-type
     *
     * @param path
     * @return
     */
    public static String getMimeTypeByPath(String path) {
        // Lowercasing lets upper-case extensions match, e.g. "poster.JPG" becomes "jpg" and maps
        // to "image/jpeg".
        String extension = FileUtils.getFileExtension(path).toLowerCase();
        return getMimeType(extension);
    }

    /**
     * 通过文件后缀名 获取文件对应的mime-type
     *
     * @param extension 文件后缀名
     * @return
     */
    public static String getMimeType(String extension) {
        if (extension == null) return "*/*";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null || type.isEmpty() ? "*/*" : type;
    }

    /**
     * 分享文件
     *
     * @param path 文件路径
     */
    public static void shareFile(final Context context, final String path) {
        // A null context or a path with no existing file returns with no feedback to the user.
        if (context == null || !FileUtils.isFileExists(path)) return;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            //设置分享文件的MIME类型
            intent.setType(getMimeTypeByPath(path));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Grant flags let the receiving app open the stream URI; they are added only when both
            // the app's target SDK and the running system are N or later.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(FileUtils.getFileByPath(path)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...");
            intent.putExtra(Intent.EXTRA_TEXT, "发送文件...");
            // NEW_TASK on the chooser lets a non-Activity context start it.
            context.startActivity(Intent.createChooser(intent, "Share File").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享文件到微信
     *
     * @param context
     * @param path
     */
    public static void shareFileToWechat(Context context, final String path) {
        boolean hasInstalledWechat = AppUtils.isAppInstalled(PACKAGE_WECHAT);
        if (!hasInstalledWechat) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }
        // Runs only after the install check passed; the explicit component still has to exist in
        // that package or the start fails inside shareFileToApp.
        shareFileToApp(context, path, PACKAGE_WECHAT, CLASSNAME_WECHAT);
    }

    /**
     * 分享文件到QQ
     *
     * @param context
     * @param path
     */
    public static void shareFileToQQ(Context context, final String path) {
        boolean hasInstalledQQ = AppUtils.isAppInstalled(PACKAGE_MOBILE_QQ);
        if (!hasInstalledQQ) {
            Toast.makeText(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
            return;
        }
        shareFileToApp(context, path, PACKAGE_MOBILE_QQ, CLASSNAME_MOBILE_QQ);
    }

    /**
     * 分享文件到第三方应用
     *
     * @param packageName 第三方应用包名
     * @param className   第三方应用类名
     * @param path        文件路径
     */
    public static void shareFileToApp(final Context context, final String path, String packageName, String className) {
        File file = FileUtils.getFileByPath(path);
        shareFileToApp(context, file, packageName, className);
    }

    /**
     * 分享文件到第三方应用
     *
     * @param context
     * @param file
     * @param packageName
     * @param className
     */
    public static void shareFileToApp(final Context context, final File file, String packageName, String className) {
        // setComponent targets one activity directly, so no chooser appears; if that activity
        // can't be started, startActivity throws and the exception is only printed.
        if (context == null || !FileUtils.isFileExists(file)) return;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            //设置分享文件的MIME类型
            intent.setType(getMimeTypeByPath(file.getAbsolutePath()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            ComponentName componentName = new ComponentName(packageName, className);
            intent.setComponent(componentName);
            intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文件路径打开文件
     *
     * @param context
     * @param filePath  文件路径
     */
    public static void openFileByPath(final Context context, final String filePath) {

        // Only null is checked, not file existence; a failure in startActivity, such as no app for
        // the type, shows a short toast.
        if (context == null || filePath == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            String type = getMimeTypeByPath(filePath);
            intent.setDataAndType(UriUtils.file2Uri(FileUtils.getFileByPath(filePath)), type);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast("无法打开该格式文件!");
            e.printStackTrace();
        }
    }

    /**
     * 根据文件路径和包名打开文件
     *
     * @param context
     * @param packageName 应用包名
     * @param filePath    文件路径
     */
    public static void openFileByPath(final Context context, final String packageName, final String filePath) {

        if (context == null || filePath == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            String type = getMimeTypeByPath(filePath);
            intent.setDataAndType(UriUtils.file2Uri(FileUtils.getFileByPath(filePath)), type);
            // setPackage limits resolution to one app; if it has no activity for this data and
            // type, startActivity throws and the same toast appears.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast("无法打开该格式文件!");
            e.printStackTrace();
        }
    }
}
