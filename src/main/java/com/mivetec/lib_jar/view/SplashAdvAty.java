/*
 * Runs the launch screen: lays out a full or half-height ad area with optional logo, title,
 * description and background, asks for agreement on first launch, then starts the config request
 * and the splash ad through SplashAdvServer. The flags isCanJump and isTimeOver tie the ad's
 * finish signal to the activity lifecycle, so leaving the screen happens only when both the ad has
 * ended and the screen is in front. Once the ad ends it either just finishes (sleep mode) or opens
 * the main screen or the welcome animation. Subclasses supply the texts, background, permission
 * list and agreement follow-up.
 */
package com.mivetec.lib_jar.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.code.ReturnCode;
import com.mivetec.jar.uitls.ActivityManagerSanUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.aty.BaseSplashAty;
import com.mivetec.jar.view.aty.WelComeAty;
import com.mivetec.jar.view.bean.PermissBean;
import com.mivetec.jar.view.dialog.pop.XieyiCenterPop2;
import com.mivetec.jar.view.server.AppConfigServer;
import com.mivetec.lib_jar.MyApp;
import com.mivetec.lib_jar.R;
import com.mivetec.lib_jar.adv.SplashAdvServer;

import java.util.List;

/**
 * Implements the ad listener so the ad server can report clicks and completion through clickAd and
 * jumpAty.
 */
public abstract class SplashAdvAty extends BaseSplashAty implements SplashAdvServer.AdvLoadListener {

    private FrameLayout mAdvContainer;
    private SplashAdvServer mAdvServer;

    /**
     * Set to true by the first onResume and cleared by onPause and ad clicks, so it marks whether
     * the screen may leave now or must wait for the next resume.
     */
    private boolean isCanJump = false;
    private boolean isSleep = false;
    /**
     * Becomes true on the first jumpAty call and stays true, so any later onResume moves on at
     * once.
     */
    private boolean isTimeOver = false;
    /**
     * Counts back presses, since back is swallowed on this screen until enough presses pile up.
     */
    private int backPressCount;
    /**
     * Passed to the ad server to pick full-screen or half-screen ad layout.
     */
    private boolean mIsHalfSize;

    /**
     * 加载布局
     *
     * @return
     */
    @Override
    protected int loadView() {
        return R.layout.aty_lx_splash;
    }

    @Override
    public void initView(View view) {
        //首先判断这个页面是不是启动页面
        Intent intent = getIntent();
        if (!isTaskRoot()
                && intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_MAIN)) {
            //已有任务栈时再次从启动入口进入，直接关闭当前启动页
            finish();
            // Returning here skips initD, so nothing is registered and no views are looked up for
            // this closing copy.
            return;
        }
        //透明状态栏
        BarUtils.transparentStatusBar(aty);
        initD(view);
    }

    public void initD(View view) {
        // Registered under this fixed key and removed again in onDestroy.
        ActivityManagerSanUtil.getInstance().saveAty("notify_splash", aty);//设置专门的广告页面的代码
        // When true, jumpAty only finishes this screen instead of opening the next one.
        isSleep = getIntent().getBooleanExtra("splash_sleep", false);//跳转的时候判断是不是需要显示开屏

        LinearLayout bottomLinearLayout = view.findViewById(R.id.splash_san_layout_bot);
        ImageView appLogoImageView = view.findViewById(R.id.splash_san_app_logo);
        TextView appNameTextView = view.findViewById(R.id.splash_san_app_name);
        TextView appDescTextView = view.findViewById(R.id.splash_san_app_content);
        ImageView splashBgImageView = view.findViewById(R.id.splash_san_img_logo);
        mAdvContainer = view.findViewById(R.id.splash_san_frame_container);

        // Both texts empty means no bottom bar and a full-screen ad; either text present keeps the
        // bar and a half-screen ad.
        if (StringUtils.isEmpty(returnAppTitle()) && StringUtils.isEmpty(returnAppDesc())) {
            bottomLinearLayout.setVisibility(View.GONE);//如果都是空的，那么默认全屏
            mIsHalfSize = false;
        } else {//如果不为空，那么默认半屏展示
            mIsHalfSize = true;
            bottomLinearLayout.setVisibility(View.VISIBLE);
            // 设置APP的logo
            appLogoImageView.setBackground(AppUtils.getAppIcon());
            // Both labels start hidden, and each is shown only when its own text is non-empty, so
            // a title with no description shows just the title.
            appNameTextView.setVisibility(View.GONE);
            appDescTextView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(returnAppTitle())) {
                appNameTextView.setVisibility(View.VISIBLE);
                appNameTextView.setText(returnAppTitle());
            }
            if (!StringUtils.isEmpty(returnAppDesc())) {
                appDescTextView.setVisibility(View.VISIBLE);
                appDescTextView.setText(returnAppDesc());
            }
        }
        splashBgImageView.setVisibility(View.GONE);
        // A resource id of zero or below means no background image, and the view stays hidden.
        if (returnSplashBg() > 0) {
            splashBgImageView.setVisibility(View.VISIBLE);
            splashBgImageView.setBackgroundResource(returnSplashBg());
        }
        //默认请求广告
        ReturnCode.ADV_DEFAULT = 1;
    }

    @Override
    public void initData() {
        super.initData();
        //首先判断是否同意协议
        isAggressXieYi();
    }

    /**
     * 判断是否同意协议
     */
    public void isAggressXieYi() {
        // The dialog only appears when neither the shown flag nor the agreed flag is set; in every
        // other case the flow goes straight to agreeXieyi and loading.
        boolean isXieyiShown = SanSPUtils.isShowAppXieyi();
        boolean isXieyiAgreed = SanSPUtils.isAgreeAppXieyi();
        if (isXieyiShown == false && isXieyiAgreed == false) {
            new XieyiCenterPop2(aty, returnPerMisssList(), isAgree -> {

                // Both the shown flag and the choice are stored before branching, so the dialog
                // does not come back on the next launch whichever way the user answers.
                SanSPUtils.setShowXieyiStatus(true);//显示要为true
                SanSPUtils.setAppXieyiStatus(isAgree);

                if (isAgree) {
                    // Agreeing waits 1500 ms, then calls MyApp.agreeAfter, then waits another 300
                    // ms before agreeXieyi and loadConfigAndAdv, about 1.8 s in all. Declining
                    // continues at once and skips agreeAfter.
                    mAdvContainer.postDelayed(() -> {
                        MyApp.agreeAfter(getApplication(), AppUtils.getAppPackageName());
                        mAdvContainer.postDelayed(() -> {
                            agreeXieyi();
                            loadConfigAndAdv();
                        }, 300);
                    }, 1500);
                } else {
                    agreeXieyi();
                    loadConfigAndAdv();
                }
            });
        } else if (!isXieyiShown) {
            agreeXieyi();
            loadConfigAndAdv();
        } else {//同意了权限
            agreeXieyi();
            loadConfigAndAdv();
        }
    }

    /***
     * 获取配置信息
     */
    private void loadConfigAndAdv() {
        // A failure in the config request is caught and printed so the splash ad below is still
        // created and loaded.
        try {
            //启动全局获取想关配置
            AppConfigServer.startRequestServerConfig(aty);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Creates the ad server only after the agreement step, with this activity as both host and
        // listener.
        mAdvServer = new SplashAdvServer(SplashAdvAty.this, mAdvContainer, mIsHalfSize);
        mAdvServer.initSplashAdv(SplashAdvAty.this);
    }

    /**
     * 当页面接受到前台
     */
    @Override
    protected void onResume() {
        super.onResume();
        // First resume: both flags false, so no jump and isCanJump becomes true. Back from the
        // background or from a clicked ad after the ad ended: isTimeOver is true, so jumpAty(0)
        // runs with isCanJump still true from earlier or set by jumpAty itself.
        if (isCanJump || isTimeOver) {
            jumpAty(0);
        }
        isCanJump = true;
    }

    /**
     * 当从前台到后台的时候
     */
    @Override
    protected void onPause() {
        super.onPause();
        isCanJump = false;
    }

    /**
     * 被点击
     */
    @Override
    public void clickAd() {
        // Clearing the flag makes the ad's next jumpAty call wait, so the move happens only on the
        // next onResume, after the clicked ad page closes.
        isCanJump = false;
    }

    /**
     * 是否可以跳转了
     *
     * @param delayed
     */
    @Override
    public void jumpAty(int delayed) {
        // Marked before the check so a call made while the screen is not in front is remembered
        // for onResume.
        isTimeOver = true;
        if (isCanJump) {
            if (isSleep) {
                finish();
            } else {
                // The next screen is chosen after the given delay in ms.
                mAdvContainer.postDelayed(() -> {
                    // The welcome animation is used only when a name is returned and the
                    // first-jump flag is set; otherwise the main screen is opened by action name.
                    if (StringUtils.isEmpty(returnSplashSvga()) || !SanSPUtils.isFirstJumpWel()) {
                        // If WelComeAty is already registered, this screen only removes that
                        // registration and opens nothing.
                        if (!ActivityManagerSanUtil.getInstance().isHadAty(WelComeAty.class.getSimpleName())) {
                            Intent intent = new Intent();
                            intent.setAction(MiveTec.MAINATY);
                            startActivity(intent);
                            finish();
                        } else {
                            ActivityManagerSanUtil.getInstance().removeAty(WelComeAty.class.getSimpleName());
                        }

                    } else {
                        WelComeAty.jumpWelComeAty(aty, returnSplashSvga(), "");
                    }
                }, delayed);
            }
        } else {
            // Screen not in front: the flag is set so the following onResume, seeing isTimeOver
            // true, calls jumpAty(0) and leaves.
            isCanJump = true;
        }

    }

    /**
     * 返回键的控制
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed every time; the count goes above 10 on the 11th press, which finishes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressCount++;
            if (backPressCount > 10) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same enter and exit animations are applied on open and in finish.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    /**
     * 退出或者回退
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    protected void onDestroy() {
        // Removes the "notify_splash" entry that initD registered.
        ActivityManagerSanUtil.getInstance().removeAty("notify_splash");//删除广告位置
        super.onDestroy();
    }

    /**
     * 返回展示的动画
     *
     * @return
     */
    public abstract String returnSplashSvga();

    /**
     * 同意以后做的事情
     */
    public abstract void agreeXieyi();

    /**
     * 获取权限的列表
     *
     * @return
     */
    public abstract List<PermissBean> returnPerMisssList();

    /**
     * 获取APP的Title
     *
     * @return
     */
    public abstract String returnAppTitle();

    /**
     * 获取APP的desc
     *
     * @return
     */
    public abstract String returnAppDesc();

    /**
     * 获取APP的背景
     *
     * @return
     */
    public abstract int returnSplashBg();

}
