/*
 * Stand-in for the maker's account, goods, coupon and billing service behind com.mivetec.jar (not
 * served, no network): sign-in makes or reuses a local account, goods and coupons are a small
 * local list, claimed coupons are kept in SharedPreferences, and billing always answers unpaid.
 */
package com.mivetec.jar.view.server;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;
import com.mivetec.jar.view.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SanLocalServer {

    /** Login way of the one-tap sign-in with the last account's code. */
    public static final int WAY_LAST = 16;
    /** How long a claimed coupon lasts. */
    private static final long COUPON_LIFE = 24L * 3600 * 1000;

    /**
     * Signs in: way 16 signs the last account in again when the code is its own; ways 1 (WeChat),
     * 2 (QQ) and 3 (phone) reuse the last account of that way (and phone number) or make a new
     * one. Answers the signed-in user, or null when the sign-in is refused.
     */
    public static UserBean signIn(BaseEvent event) {
        int way = event.getLoginWay();
        UserBean last = SanSPUtils.getLastUserInfo();
        UserBean user;
        if (way == WAY_LAST) {
            if (last == null || TextUtils.isEmpty(event.getCode()) || !event.getCode().equals(last.getCode())) {
                return null;
            }
            user = last;
        } else if (way == 1 || way == 2 || way == 3) {
            if (way == 3 && (event.getAccount() == null || !event.getAccount().matches("1\\d{10}"))) {
                return null;
            }
            boolean same = last != null && last.getLoginType() == way
                    && (way != 3 || TextUtils.equals(last.getTelephone(), event.getAccount()));
            if (same) {
                user = last;
            } else {
                user = new UserBean();
                String no = String.valueOf(10000000 + (UUID.randomUUID().hashCode() & 0x7fffffff) % 90000000);
                user.setUserNo(no);
                user.setLoginType(way);
                user.setTelephone(way == 3 ? event.getAccount() : null);
                String name = way == 1 ? "微信用户" : way == 2 ? "QQ用户" : "手机用户";
                user.setNickName(name + no.substring(no.length() - 4));
                user.setCode(UUID.randomUUID().toString());
            }
        } else {
            return null;
        }
        user.setToken(UUID.randomUUID().toString());
        SanSPUtils.setUserInfo(user);
        return user;
    }

    /** The VIP products, prices in fen. */
    public static List<GoodsInfoBean> goods() {
        List<GoodsInfoBean> list = new ArrayList<>();
        list.add(new GoodsInfoBean("vip_month", "月度会员", 1800, 3000));
        list.add(new GoodsInfoBean("vip_year", "年度会员", 6800, 12800));
        list.add(new GoodsInfoBean("vip_forever", "永久会员", 9800, 19800));
        return list;
    }

    /** The coupons on offer, each with the user's claimed copy while it lasts. */
    public static List<CouponInfoBean> coupons() {
        List<CouponInfoBean> list = offered();
        Map<String, Long> claimed = claimed();
        for (CouponInfoBean coupon : list) {
            Long until = claimed.get(coupon.getCouponId());
            if (until != null && until > System.currentTimeMillis()) {
                coupon.setUcouponId("u_" + coupon.getCouponId());
                coupon.setExpireDate(TimeUtils.millis2String(until));
            }
        }
        return list;
    }

    /** Claims the coupon for a day; false when there is no such coupon. */
    public static boolean claimCoupon(String couponId) {
        for (CouponInfoBean coupon : offered()) {
            if (coupon.getCouponId().equals(couponId)) {
                Map<String, Long> claimed = claimed();
                claimed.put(couponId, System.currentTimeMillis() + COUPON_LIFE);
                SanSPUtils.sp().edit().putString("san_coupons", new Gson().toJson(claimed)).apply();
                return true;
            }
        }
        return false;
    }

    /** Billing stand-in: no payment service here, so every order answers unpaid. */
    public static boolean pay(List<GoodsInfoBean> goods, List<CouponInfoBean> coupons, boolean isWechatPay) {
        return false;
    }

    private static List<CouponInfoBean> offered() {
        List<CouponInfoBean> list = new ArrayList<>();
        list.add(new CouponInfoBean("coupon_10", "", 6800, 1000));
        list.add(new CouponInfoBean("coupon_5", "", 1800, 500));
        return list;
    }

    private static Map<String, Long> claimed() {
        String json = SanSPUtils.sp().getString("san_coupons", "");
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        return new Gson().fromJson(json, new TypeToken<Map<String, Long>>() {
        }.getType());
    }
}
