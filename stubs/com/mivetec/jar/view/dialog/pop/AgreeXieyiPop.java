/*
 * Stand-in for com.mivetec.jar.view.dialog.pop.AgreeXieyiPop, the maker's SDK (not served): asks
 * for the user agreement and privacy policy before a sign-in. The listener hears only an agree;
 * a refusal closes the popup, and also the screen when finishOnRefuse.
 */
package com.mivetec.jar.view.dialog.pop;

import android.app.Activity;

public class AgreeXieyiPop extends CommonCenterPop {

    public AgreeXieyiPop(Activity aty, OnAgreeListener listener, boolean finishOnRefuse) {
        super(aty, "温馨提示", "请先阅读并同意《用户协议》和《隐私政策》后再登录", "不同意", "同意",
                new OnItemPopupClick() {
                    @Override
                    public void onLeftClick() {
                        if (finishOnRefuse) {
                            aty.finish();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        listener.onAgree(true);
                    }
                });
    }

    public interface OnAgreeListener {
        void onAgree(boolean isAgree);
    }
}
