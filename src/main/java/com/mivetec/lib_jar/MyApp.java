/*
 * Sets up the SDK and third-party libraries when the application starts, for subclasses that
 * extend this abstract class. onCreate fills the MiveTec globals, pre-initialises Umeng,
 * configures AutoSize and builds the MiveTec configuration. Then it reads the stored app
 * agreement: without it, Umeng is told the policy was not granted; with it, agreeAfter runs full
 * Umeng init, share-platform setup and Bugly. agreeAfter is public static and needs only an
 * Application and the package name. Umeng preInit has to come before init, and init happens only
 * through agreeAfter.
 */
package com.mivetec.lib_jar;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.MiveTecBuild;
import com.mivetec.jar.uitls.EquipmentUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

public abstract class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        String appPackageName = AppUtils.getAppPackageName();
        String packageName = getPackageName();

        // Everything below runs only when the package name from AppUtils equals getPackageName();
        // otherwise nothing is set up.
        if (packageName.equals(appPackageName)) {
            MiveTec.COMPANY_FLAG = "server_mivetec";
            //网页字体大小
            MiveTec.WEB_TEXT_SIZE = 240;

            // preInit registers only the Umeng key and channel; the full init waits until
            // agreement is known, in initUmengShare.
            String key_um = StringUtils.getString(R.string.umeng_tj);
            UMConfigure.preInit(getApplicationContext(), key_um, EquipmentUtil.getChannel());
            UMConfigure.setLogEnabled(false);


            initAutoSize();
            initMiveTec(this, packageName);

            // Crash reporting and the share and analytics init are gated on this stored agreement.
            if (!SanSPUtils.isAgreeAppXieyi()) {
                UMConfigure.submitPolicyGrantResult(this, false);
            } else {
                agreeAfter(this, packageName);
            }
        }

    }

    /**
     * Before each activity adapts, the current screen size is reloaded and the design size is
     * chosen by orientation: 800x360 dp in landscape and 360x800 dp in portrait. Because scaling
     * is based on width, a portrait screen 1080 px wide gets 1080 / 360 = 3 px per design dp.
     */
    private static void initAutoSize() {
        AutoSizeConfig.getInstance()
                .setCustomFragment(false)
                .setExcludeFontScale(true) //排除字体大小
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        // Read again on every adapt because width and height swap when the device
                        // rotates.
                        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                        if (activity.getResources().getConfiguration().orientation ==
                                Configuration.ORIENTATION_LANDSCAPE) {
                            AutoSizeConfig.getInstance().setDesignWidthInDp(800)
                                    .setDesignHeightInDp(360);
                        } else {
                            AutoSizeConfig.getInstance().setDesignWidthInDp(360)
                                    .setDesignHeightInDp(800);
                        }

                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {

                    }
                })
                .setLog(false)
                .setBaseOnWidth(true);
    }


    /**
     * 初始化三脉
     */
    private static void initMiveTec(Application app, String packageName) {

        // The company flag and web text size repeat the values already placed on MiveTec in
        // onCreate; activity names are the package name plus a suffix, such as "<package>.main".
        MiveTecBuild build = new MiveTecBuild.Builder()
                .isShowLog(true)
                .isTintWhite(false)
                .setTopColor(R.color.white)
                .setBotColor(R.color.white)
                .setAppType("011")
                .setAppId(11)
                .setAppSole("_phoster")
                .setWebTextSize(240)
                .isLoginWx(true)
                .setCompanyFlag("server_mivetec")
                .setSplashAty(packageName + ".splash")
                .setMainAty(packageName + ".main")
                .setRechargeAty(packageName + ".recharge")
                .build();

        MiveTec.getInstance(app, build);

    }


    /**
     * 同意隐私政策回调
     */
    public static void agreeAfter(Application app, String packageName) {
        iniAdv(app);

        initUmengShare(app, packageName);

        // The Bugly app id comes from a string resource, just as the Umeng and platform keys do.
        String buglyAppId = StringUtils.getString(R.string.teng_bugly);
        CrashReport.initCrashReport(app, buglyAppId, false);
    }



    private static void initUmengShare(Application app, String packageName) {
        // The policy grant is submitted before UMConfigure.init.
        UMConfigure.submitPolicyGrantResult(app, true);
        String key_um = StringUtils.getString(R.string.umeng_tj);
        String key_wx = StringUtils.getString(R.string.wx_appid);
        String key_ws = StringUtils.getString(R.string.wx_secret);
        String key_qq = StringUtils.getString(R.string.qq_appid);
        String key_qs = StringUtils.getString(R.string.qq_appkey);
        String key_ding = StringUtils.getString(R.string.ding_appid);

        // The channel comes from EquipmentUtil, as in preInit, so both calls report the same
        // channel.
        UMConfigure.init(app, key_um, EquipmentUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");

        //设置微信的appid和secret
        PlatformConfig.setWeixin(key_wx, key_ws);
        // All three platforms use the authority packageName + ".fileProvider", which has to match a
        // provider declared for this package.
        PlatformConfig.setWXFileProvider(packageName + ".fileProvider");

        //QQ
        PlatformConfig.setQQZone(key_qq, key_qs);
        PlatformConfig.setQQFileProvider(packageName + ".fileProvider");

        //钉钉
        PlatformConfig.setDing(key_ding);
        PlatformConfig.setDingFileProvider(packageName + ".fileProvider");


        //统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void iniAdv(Application app) {

    }

    /**
     * 个性化广告
     */
    public static void setPersonalAdsType(boolean yes) {

    }


}
