/*
 * Stand-in for com.mivetec.jar.uitls.MemberSanUtil, the maker's SDK (not served): member state of
 * the signed-in user as stored. Only a paid order would make a member, and the billing stand-in
 * answers unpaid, so this stays false.
 */
package com.mivetec.jar.uitls;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.bean.UserBean;

public class MemberSanUtil {

    public static boolean isMember() {
        UserBean user = SanSPUtils.getUserInfo();
        if (TextUtils.isEmpty(user.getToken())) {
            return false;
        }
        if (user.getMemberType() == 2) {
            return true;
        }
        return user.getMemberType() == 1 && user.getVipExpiredDate() != null
                && TimeUtils.string2Millis(user.getVipExpiredDate()) > System.currentTimeMillis();
    }

    public static boolean isForeverMember() {
        UserBean user = SanSPUtils.getUserInfo();
        return !TextUtils.isEmpty(user.getToken()) && user.getMemberType() == 2;
    }
}
