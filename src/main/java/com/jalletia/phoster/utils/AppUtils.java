package com.jalletia.phoster.utils;

import android.app.Activity;
import android.content.Context;

import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.dialog.pop.XieyiCenterPop2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AppUtils {

    /**
     * Whether this app's task is the one in the foreground.
     */
    public static boolean isForeground(Context context) {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /**
     * True once the user has accepted the privacy agreement. Otherwise the agreement is offered
     * again and false is returned, so the tapped action does not run; accepting stores the
     * agreement and posts "show_agree_xieyi", on which the main screen runs the post-agreement
     * set-up. The user then taps again.
     */
    public static boolean isAgreeXieyi(Context context) {
        if (SanSPUtils.isAgreeAppXieyi()) {
            return true;
        }
        if (context instanceof Activity) {
            new XieyiCenterPop2((Activity) context, new ArrayList<>(), isAgree -> {
                SanSPUtils.setShowXieyiStatus(true);
                SanSPUtils.setAppXieyiStatus(isAgree);
                if (isAgree) {
                    EventBus.getDefault().post(new BaseEvent("show_agree_xieyi"));
                }
            });
        }
        return false;
    }
}
