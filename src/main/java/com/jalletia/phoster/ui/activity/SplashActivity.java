/*
 * Configures a splash screen built on SplashAdvAty by overriding its hooks. It supplies seven
 * permission title/description entries, a background image, and null for the title, description
 * and animation hooks. Agreement is forwarded to App's post-agreement initialization. initView
 * adjusts the window insets and status bar before passing the view on to the superclass.
 */
package com.jalletia.phoster.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.AppUtils;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.App;
import com.mivetec.jar.view.bean.PermissBean;
import com.mivetec.lib_jar.view.SplashAdvAty;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends SplashAdvAty {

    private static final String TAG = "SplashActivity";

    @Override
    public List<PermissBean> returnPerMisssList() {
        // Entries are added in the order of their numbered titles (1 to 7), so inserting an entry
        // means renumbering the titles that follow it.
        List<PermissBean> list = new ArrayList<>();
        PermissBean pb = new PermissBean();
        pb.setTitle("1.设备信息(含硬件序列号、IMEI、AndroidID、IMSI、设备MAC地址、IP地址、传感器信息)");
        // The app name is read at runtime through AppUtils.getAppName and inserted twice into the
        // fourth paragraph.
        pb.setContent("1.用于登录注册时作为识别真实用户而非外挂软件、机器的依据。\n" +
                "2.用于广告SDK形成特征标签，向您提供更加相关的广告。\n" +
                "3.用于收集统计应用产生的BUG信息，以便我们更好的改进产品。\n" +
                "4.收集设备信息用于帮助我们分析“" + AppUtils.getAppName() + "”在不同终端设备上的表现，以适配更多的终端设备。我们会对收集的信息进行加密，从而提高对隐私的保护。如您选择不开启此权限，您将无法使用此权限特定的功能，但不影响您使用“" + AppUtils.getAppName() + "”提供的其他服务。");

        PermissBean pb1 = new PermissBean();
        pb1.setTitle("2.存储");
        pb1.setContent("用于用户读取、保存、更改、分享海报。");

        PermissBean pb2 = new PermissBean();
        pb2.setTitle("3.拍摄");
        pb2.setContent("用户使用相机进行拍摄图片用来制作海报素材。");

        PermissBean pb3 = new PermissBean();
        pb3.setTitle("4.获取网络、WIFI状态");
        pb3.setContent("用于判断网络质量，和用户状态信息的同步。");

        PermissBean pb4 = new PermissBean();
        pb4.setTitle("5.运行前台服务");
        pb4.setContent("用于提高app用户体验。");

        PermissBean pb5 = new PermissBean();
        pb5.setTitle("6.粗略位置信息");
        pb5.setContent("第三方SDK中获取粗略位置信息，用于广告投放。");

        PermissBean pb6 = new PermissBean();
        pb6.setTitle("7.软件安装列表信息");
        pb6.setContent("为了统计最终用户设备中各个移动应用的活跃情况，帮助分析并优化其产品功能和体验，减少对最终用户设备电量以及移动流量的消耗，我们会收集最终用户设备中的软件安装列表信息。");


        list.add(pb);
        list.add(pb1);
        list.add(pb2);
        list.add(pb3);
        list.add(pb4);
        list.add(pb5);
        list.add(pb6);
        return list;
    }

    @Override
    public void agreeXieyi() {
        // Only forwards to App.getInstance().agreeAfterInit(); the work done on agreement is
        // defined there.
        App.getInstance().agreeAfterInit();
    }

    @Override
    public String returnAppTitle() {
        // Of the four appearance hooks, only returnSplashBg supplies a value; this one,
        // returnAppDesc and returnSplashSvga return null.
        return null;
    }

    @Override
    public String returnAppDesc() {
        return null;
    }

    @Override
    public int returnSplashBg() {
        return R.mipmap.splash_bg;
    }

    @Override
    public String returnSplashSvga() {
        return null;
    }

    @Override
    public void initView(View contentView) {
        // Both WindowInsets handling and Window.setStatusBarColor need API 21, so on older devices
        // the window is left untouched and only super.initView runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Let content draw under the status bar by dropping the top inset
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // The view's default inset handling runs first, so only the top value of its
                    // result is replaced and the left, right and bottom insets are carried through
                    // unchanged.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Requests a new inset dispatch, so the listener just installed is applied instead of
            // waiting for the next pass triggered by the system.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // The window setup happens before the superclass initialises the same content view.
        super.initView(contentView);
    }

}
