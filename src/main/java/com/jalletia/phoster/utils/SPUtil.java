/*
 * Reads and writes app flags in the default SharedPreferences through SPUtils, and derives a daily
 * yes/no answer from comment-related keys in hasComment.
 */
package com.jalletia.phoster.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mivetec.jar.uitls.MemberSanUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;

import java.text.SimpleDateFormat;

public class SPUtil {

    public static final String FIRST_IN_PHOSTER_EDIT = "first_in_phoster_edit";

    public static final String TAKE_IS_COMMENT = "take_is_comment";
    public static final String TAKE_COMMENT_TIME = "take_comment_time";
    public static final String TAKE_COMMENT_USE = "take_comment_use";
    public static final String TAKE_CURRENT_SOURCE_VALUE = "take_current_source_value";
    public static final String TAKE_RECEIVED_NORMAL_COUPON = "take_received_normal_coupon";

    public static boolean isFirstPhoster() {
        // Defaults to false, so it reads false until setFirstPhoster stores a value.
        return SPUtils.getInstance().getBoolean(FIRST_IN_PHOSTER_EDIT, false);
    }

    public static void setFirstPhoster(boolean firstPhoster) {
        SPUtils.getInstance().put(FIRST_IN_PHOSTER_EDIT, firstPhoster);
    }

    /**
     * Returns true when MemberSanUtil.isMember() is true, when SanSPUtils.isOpenComment() is
     * false, or when TAKE_IS_COMMENT is stored true. Otherwise the stored yyyy-MM-dd day decides:
     * the first call on a new day stores today, resets TAKE_COMMENT_USE to false and returns
     * false, and later calls that day return TAKE_COMMENT_USE. The call writes preferences, so it
     * is not a pure read.
     */
    public static Boolean hasComment() {
        if (!MemberSanUtil.isMember() && SanSPUtils.isOpenComment()) {
            boolean isComment = SPUtils.getInstance().getBoolean(TAKE_IS_COMMENT, false);
            if (isComment) {
                return true;
            }
            String commentTime = SPUtils.getInstance().getString(TAKE_COMMENT_TIME);
            String currentTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            if (!TextUtils.equals(commentTime, currentTime)) {
                SPUtils.getInstance().put(TAKE_COMMENT_TIME, currentTime);
                SPUtils.getInstance().put(TAKE_COMMENT_USE, false);
                return false;
            }else {
                return SPUtils.getInstance().getBoolean(TAKE_COMMENT_USE, false);
            }
        } else {
            return true;
        }
    }

    public static int getCurrentSourceId() {
        // -1 means no source id has been stored.
        return SPUtils.getInstance().getInt(TAKE_CURRENT_SOURCE_VALUE, -1);
    }

    public static void setCurrentSourceId(int sourceId) {
        SPUtils.getInstance().put(TAKE_CURRENT_SOURCE_VALUE, sourceId);
    }
}
