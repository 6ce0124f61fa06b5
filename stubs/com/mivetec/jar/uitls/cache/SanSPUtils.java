/*
 * Stand-in for com.mivetec.jar.uitls.cache.SanSPUtils, the maker's SDK (not served): the SDK's
 * SharedPreferences (agreements, the signed-in user, the app config that AppConfigServer stores),
 * and the goods and coupons of the local service stand-in (SanLocalServer).
 */
package com.mivetec.jar.uitls.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;
import com.mivetec.jar.view.bean.UserBean;
import com.mivetec.jar.view.server.AppConfigServer;
import com.mivetec.jar.view.server.SanLocalServer;

import java.util.List;

public class SanSPUtils {

    static final String KEY_USER = "san_user";
    static final String KEY_LAST_USER = "san_last_user";

    public static SharedPreferences sp() {
        return MiveTec.getApp().getSharedPreferences("san_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /*********************** agreements ***********************/

    /** Whether the privacy agreement was answered (agreed or declined). */
    public static boolean isShowAppXieyi() {
        return getBoolean("san_xieyi_show", false);
    }

    public static void setShowXieyiStatus(boolean shown) {
        setBoolean("san_xieyi_show", shown);
    }

    public static boolean isAgreeAppXieyi() {
        return getBoolean("san_xieyi_agree", false);
    }

    public static void setAppXieyiStatus(boolean agree) {
        setBoolean("san_xieyi_agree", agree);
    }

    public static boolean isAgreeLoginXieyi() {
        return getBoolean("san_login_xieyi", false);
    }

    public static void setAgreeLoginXieyi(boolean agree) {
        setBoolean("san_login_xieyi", agree);
    }

    /** True until the welcome animation screen has been shown once. */
    public static boolean isFirstJumpWel() {
        return getBoolean("san_first_wel", true);
    }

    /*********************** user ***********************/

    /** The stored user; an empty one when nobody is signed in. */
    public static UserBean getUserInfo() {
        UserBean user = readUser(KEY_USER);
        return user != null ? user : new UserBean();
    }

    /** The account signed in last on this device, kept after sign-out; null if none. */
    public static UserBean getLastUserInfo() {
        return readUser(KEY_LAST_USER);
    }

    public static void setUserInfo(UserBean user) {
        String json = new Gson().toJson(user);
        sp().edit().putString(KEY_USER, json).putString(KEY_LAST_USER, json).apply();
    }

    /** Signs out; forgetLast also drops the last account (account cancellation). */
    public static void clearUserInfo(boolean forgetLast) {
        SharedPreferences.Editor editor = sp().edit().remove(KEY_USER);
        if (forgetLast) {
            editor.remove(KEY_LAST_USER);
        }
        editor.apply();
    }

    public static boolean isUserLogin() {
        return !TextUtils.isEmpty(getUserToken());
    }

    public static String getUserToken() {
        UserBean user = readUser(KEY_USER);
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static String getUserNo() {
        UserBean user = readUser(KEY_USER);
        return user == null || user.getUserNo() == null ? "" : user.getUserNo();
    }

    private static UserBean readUser(String key) {
        String json = sp().getString(key, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
    }

    /*********************** app config ***********************/

    public static boolean isAppConfigSuccess() {
        return getBoolean("san_cfg_success", false);
    }

    /** Template data version: DataManager downloads the templates while its stored one is lower. */
    public static int isOpenHomUseVip() {
        return AppConfigServer.localConfig("san_cfg_hom_use_vip", 1);
    }

    /** Pay methods: 0 or 2 both (WeChat first), 1 both (Alipay first), 3 Alipay, 4 WeChat. */
    public static int isOpenWeixinPay() {
        return AppConfigServer.localConfig("san_cfg_weixin_pay", 0);
    }

    /** Whether the rate-the-app prompt is on. */
    public static boolean isOpenComment() {
        return AppConfigServer.localConfig("san_cfg_comment", 1) == 1;
    }

    /*********************** goods and coupons ***********************/

    public static List<GoodsInfoBean> getGoodsNorMember() {
        return SanLocalServer.goods();
    }

    public static List<CouponInfoBean> getMyCouponNorMembers() {
        return SanLocalServer.coupons();
    }
}
