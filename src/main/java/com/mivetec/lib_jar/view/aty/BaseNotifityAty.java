/*
 * Base for business screens that sets white status and navigation tint, hides the loading dialog
 * on pause and the soft keyboard on finish, and wraps ActivityManagerSanUtil so screens are
 * registered, found and removed by their class simple name. It also sends caught exceptions to
 * Bugly with a label, builds upload log entries for exported files from name, MD5 and an
 * export-target label, and passes activity results to the share SDK only after the agreement has
 * been accepted. A static flag lets a call to showCha made from the main screen be delayed and
 * then dropped if another screen shows it first.
 */
package com.mivetec.lib_jar.view.aty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.ActivityManagerSanUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.aty.BaseSanAty;
import com.mivetec.lib_jar.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.UMShareAPI;

/**
 * 系统的业务的基类
 */

public abstract class BaseNotifityAty extends BaseSanAty {

    /**********************************  属性定义     **********************************/
    private static boolean IS_SHOW_CHA;//延迟显示的标记

    /**********************************  初始化        **********************************/

    @Override
    public void initView(View view) {
        super.initView(view);
        setBlackTint(R.color.color_san_white, R.color.color_san_white);
    }

    /**********************************  接口方法      **********************************/

    /**
     * 监听事件
     *
     * @param data
     */
    @Override
    public void eventUpdate(Object data) {
        super.eventUpdate(data);
        if (data instanceof BaseEvent) {
            BaseEvent baseEvent = (BaseEvent) data;
            String eventBusKey = baseEvent.getData();
            if (TextUtils.equals(eventBusKey, "notify_open_cha")) {
            }

        }
    }

    /**********************************  自定义方法    **********************************/

    /**
     * 显示红点
     */
    public void showCha() {
        // On the main screen, showing waits 1500 ms; the static flag is shared by all instances,
        // so a showCha call on any other screen during that wait clears it and the delayed run
        // then does nothing.
        if (aty instanceof MainLaunchAty) {
            //主页面延迟显示
            IS_SHOW_CHA = true;
            mRootViewLL.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked and cleared together so show runs at most once per pending delay.
                    if (IS_SHOW_CHA) {
                        IS_SHOW_CHA = false;
                        show();
                    }
                }
            }, 1500);
        } else {
            IS_SHOW_CHA = false;
            show();
        }
    }

    private void show() {
    }

    /**********************************  Activity的回调 和 业务相关  **********************************/

    /**
     * 上传BUgly后台的数据
     */
    public void upLoadBugly(Throwable throwable, String annotation) {
        // The thread is never started; it only carries the annotation as its name so the report
        // shows the label.
        Thread thread = new Thread();
        thread.setName(annotation);
        CrashReport.postCatchedException(throwable, thread);
    }

    /**
     * 上传文件到后台---记录日志，或者是存储的类型，或者文件的名字和文件的MD5
     */
    public void uploadFileLogPath(String path, int type) {
        if (FileUtils.isFileExists(path)) {
            // Entry looks like "name_md5", with the file's MD5 as a hex string.
            String fileLog = FileUtils.getFileName(path)
                    + "_"
                    + FileUtils.getFileMD5ToString(path);

            if (!StringUtils.isEmpty(fileLog)) {
                // Entries over 512 characters are cut to their first 510, so a 600-character entry
                // keeps 510 while a 512-character one is left whole, before the label is added.
                if (fileLog.length() > 512) {
                    fileLog = fileLog.substring(0, 510);
                }
                // Types 1 to 6 each append their own fixed export-target label; any other value,
                // including 0 or negatives, gets the "other" label.
                switch (type) {
                    case 1:
                        uploadFileLog(fileLog + "_导出到微信");
                        break;
                    case 2:
                        uploadFileLog(fileLog + "_导出到QQ");
                        break;
                    case 3:
                        uploadFileLog(fileLog + "_导出到钉钉");
                        break;
                    case 4:
                        uploadFileLog(fileLog + "_导出到相册");
                        break;
                    case 5:
                        uploadFileLog(fileLog + "_文件打印");
                        break;
                    case 6:
                        uploadFileLog(fileLog + "_导出到邮件");
                        break;
                    default:
                        uploadFileLog(fileLog + "_导出到其他");
                        break;
                }
            }
        }
    }

    /**
     * 动态删除Activity
     */
    public void finish(Class clz) {
        // Removes the registry entry for the given class before finishing this screen.
        removeActivity(clz);
        finish();
    }


    /**
     * 页面切换到后台的时候，隐藏掉加载框,不是finish 的
     */
    @Override
    protected void onPause() {
        super.onPause();
        // When the screen is finishing, the loading dialog is left to the finishing path.
        if (!isFinishing()) {
            hideDialogLoading();
        }
    }


    /**
     * 退出的时候关闭键盘
     */
    @Override
    public void finish() {
        // The keyboard is hidden before super.finish while the window is still attached.
        hideSoftInput();
        super.finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    /**********************************  跳转方法        **********************************/

    /**
     * 保存Activity
     *
     * @param atyClass
     */
    public void saveActivity(Class atyClass) {
        // Registry keys are simple class names, so two classes with the same simple name share one
        // entry.
        ActivityManagerSanUtil.getInstance().saveAty(atyClass.getSimpleName(), aty);
    }

    /**
     * 删除Activity
     *
     * @param atyClass
     */
    public void removeActivity(Class atyClass) {
        ActivityManagerSanUtil.getInstance().removeAty(atyClass.getSimpleName());
    }

    /**
     * 是否存在Activity
     *
     * @param atyClass
     */
    public boolean isHadActivity(Class atyClass) {
        if (ActivityManagerSanUtil.getInstance().isHadAty(atyClass.getSimpleName())) {
            return true;
        }
        return false;
    }

    /**
     * 清空所有的Activity
     */
    public void clearAllActivity() {
        ActivityManagerSanUtil.getInstance().clearAll();
    }

    /**********************************  回调方法        **********************************/

    /**
     * 回调的基类方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded only once the user has agreed, so the share SDK is not
        // touched before agreement.
        if (SanSPUtils.isAgreeAppXieyi()) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 关闭
     */
    public void hideSoftInput() {
        //如果显示
        if (KeyboardUtils.isSoftInputVisible(aty)) {
            // Toggle would open the keyboard if it were closed, so it is only called after the
            // visibility check.
            KeyboardUtils.toggleSoftInput();
        }
    }
}
