/*
 * Base for the app's main screen: it resets a static goods-loading flag on each creation, loads
 * goods and coupons once after login, and posts events when they arrive. A successful config, seen
 * either on resume from the stored flag or from the "app_config_success" event, schedules the
 * config service to stop 5 s later once the agreement is accepted. An agreement event runs a 500
 * ms background wait, then calls MyApp.agreeAfter, refreshPresenter and initAgreeAfter once per
 * instance. Back shows an exit confirmation, and login notifications are dropped while the app is
 * not in the foreground.
 */
package com.mivetec.lib_jar.view.aty;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.LogSanUtils;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.dialog.pop.CommonCenterPop;
import com.mivetec.jar.view.server.AppConfigServer;
import com.mivetec.lib_jar.MyApp;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class MainLaunchAty extends BaseNotifityAty {


    /**
     * Only ever set to true here and not read in this class.
     */
    private boolean isShowCha;
    private boolean isAgreeXieyi;
    /**
     * Static, so it is shared by every instance and reset to true by each onCreate, allowing one
     * goods load per main screen creation.
     */
    public static boolean LOAD_GOODS;//是否需要加载商品的标记

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOAD_GOODS = true;
    }

    /**
     * 页面回到前台
     */
    @Override
    protected void onResume() {
        super.onResume();
        //配置加载成功
        if (SanSPUtils.isAppConfigSuccess()) {
            //加载配置
            loadConfigSuccess();
        }
    }

    /**
     * 配置加载成功的时候
     */
    public void loadConfigSuccess() {
        // Without agreement nothing happens, so the config service is not stopped.
        if (SanSPUtils.isAgreeAppXieyi()) {
            if (!isShowCha) {
                isShowCha = true;
            }
            //延迟停止配置服务
            mRootViewLL.postDelayed(() -> AppConfigServer.stopServer(aty), 5000);
        }
    }

    /**
     * 点击物理键之后
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            remindCenterDialog("退出提示", "确定退出APP吗？", "取消", "退出", new CommonCenterPop.OnItemPopupClick() {

                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    // This class returns true, so exit sends the task to the back unless a
                    // subclass returns false, in which case the screen finishes.
                    if (isOpenStartProcess()) {//移到后台
                        moveTaskToBack(true);
                    } else {
                        finish();
                    }
                    //结束友盟
                    MobclickAgent.onKillProcess(aty);
                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void eventUpdate(Object data) {
        // The drop happens before super.eventUpdate, so the base class never sees a login event
        // that arrives while the app is in the background.
        if (!isAppForeground()) {
            if (data instanceof BaseEvent) {
                BaseEvent baseEvent = (BaseEvent) data;
                String eventBusKey = baseEvent.getData();
                if (TextUtils.equals(eventBusKey, "notifity_login")) {
                    // 应用不在前台时忽略登录通知
                    return;
                }
            }
        }
        super.eventUpdate(data);
        if (data instanceof BaseEvent) {
            BaseEvent baseEvent = (BaseEvent) data;
            String eventBusKey = baseEvent.getData();
            if (TextUtils.equals(eventBusKey, "app_config_success")) {
                loadConfigSuccess();//App的配置加载成功以后
            } else if (TextUtils.equals(eventBusKey, "show_agree_xieyi")) {//同意协议
                // The per-instance flag makes repeated agreement events run the follow-up only
                // once.
                if (!isAgreeXieyi) {
                    isAgreeXieyi = true;//同意协议的标记
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                        @Override
                        public Void doInBackground() throws Throwable {
                            // Work waits 500 ms on an IO thread so the main thread is not blocked.
                            Thread.sleep(500);
                            return null;
                        }

                        @Override
                        public void onFail(Throwable t) {
                            super.onFail(t);
                            // A failed or interrupted wait still runs the success path, so the
                            // agreement follow-up is never skipped.
                            onSuccess(null);
                        }

                        @Override
                        public void onSuccess(Void result) {
                            LogSanUtils.LogDAdv("同意协议...");
                            // ThreadUtils delivers onSuccess on the main thread, so these calls
                            // run there.
                            MyApp.agreeAfter(MainLaunchAty.this.getApplication(), AppUtils.getAppPackageName());
                            refreshPresenter(true);
                            initAgreeAfter();//同意之后
                        }
                    });
                }
            }
        }
    }

    /**
     * 重写通知
     *
     * @param value
     */
    @Override
    public void loginNotifity(int value) {
        super.loginNotifity(value);
        // Only value 0 with agreement accepted goes on; any other value does nothing beyond the
        // base call.
        if (value == 0 && SanSPUtils.isAgreeAppXieyi()) {
            remindPayNoLogin();
            // Goods and coupons load only with a stored token and while LOAD_GOODS is still true;
            // the flag is cleared first so a second notification does not load again.
            if (StringUtils.isEmpty(SanSPUtils.getUserToken()) || !LOAD_GOODS) {
            } else {
                LOAD_GOODS = false;//只执行一次
                getGoodsAll();//请求所有的商品
                getMyCouponsNoRuleAll();
                EventBus.getDefault().post(new BaseEvent("refresh_user_info"));
            }

            // The stored flag makes the analytics profile call run once per install: sign-in with
            // the user number if there is one, otherwise sign-off.
            if (!SanSPUtils.getBoolean("umeng_tongji", false)) {
                SanSPUtils.setBoolean("umeng_tongji", true);
                if (!StringUtils.isEmpty(SanSPUtils.getUserNo())) {
                    MobclickAgent.onProfileSignIn(SanSPUtils.getUserNo());
                } else {
                    MobclickAgent.onProfileSignOff();
                }
            }
        }
    }

    @Override
    public void callBackGoods() {
        EventBus.getDefault().post(new BaseEvent("hom_good_success"));
    }

    @Override
    public void callBackCoupons() {
        EventBus.getDefault().post(new BaseEvent("hom_coupon_success"));
    }

    /**
     * 是否是前台
     *
     * @return
     */
    private boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) aty.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as not in the foreground.
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            // True only when this app's own process is found at foreground importance.
            if (runningAppProcess.processName.equals(aty.getPackageName()) && runningAppProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否需要版本更新
     *
     * @return
     */
    @Override
    protected boolean isOpenAppUpdate() {
        return true;
    }

    /**
     * 是否需要开启加载用户信息
     *
     * @return
     */
    @Override
    protected boolean isOpenLoadUser() {
        return true;
    }

    /**
     * 是否开启开屏广告
     * @return
     */
    @Override
    protected boolean isOpenSplashAdv() {
        // Turns the splash ad off for this screen.
        return false;
    }

    /**
     * 退出时是否将任务移到后台
     * @return
     */
    @Override
    protected boolean isOpenStartProcess() {
        return true;
    }

    /**
     * 同意协议之后
     */
    public void initAgreeAfter() {
    }
}
