package com.jalletia.phoster.utils;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }
}
