/*
 * Centered login dialog offering WeChat and QQ login behind an agreement checkbox. The
 * one-argument constructor starts the checkbox from the saved agreement flag. The two-argument one
 * sets flag so onCreate uses the passed state instead, which is how LastLoginPopup carries its
 * checkbox over. Each login tap, after a double-click guard, goes through notifityLogin. That
 * method checks agreement and network, posts a "notifity_login" BaseEvent and dismisses.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalletia.phoster.R;
import com.jalletia.phoster.utils.CountDownUtil;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.dialog.toast.IToast;
import com.mivetec.lib_jar.view.aty.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginPopup extends CenterPopupView implements View.OnClickListener {
    private Activity mAty;
    private ImageView checkbox;
    /**
     * Used only when flag is above zero, which only the two-argument constructor sets.
     */
    private boolean isAgree;
    /**
     * 0 means read agreement from SanSPUtils; 1 means use isAgree.
     */
    private int flag = 0;

    public LoginPopup(Activity mAty) {
        super(mAty);
        this.mAty = mAty;
    }

    public LoginPopup(Activity mAty, boolean isAgree) {
        super(mAty);
        this.mAty = mAty;
        this.isAgree = isAgree;
        flag = 1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        checkbox = findViewById(R.id.checkbox);

        // Toggling the checkbox later does not write back to SanSPUtils here; it only gates
        // notifityLogin.
        if (flag > 0) {
            checkbox.setSelected(isAgree);
        } else {
            checkbox.setSelected(SanSPUtils.isAgreeLoginXieyi());
        }

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_bottom).setOnClickListener(this);
        findViewById(R.id.tv_login_1).setOnClickListener(this);
        findViewById(R.id.tv_login_2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                if (checkbox.isSelected()) {
                    checkbox.setSelected(false);
                } else {
                    checkbox.setSelected(true);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_wx:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // WeChat is type 1 and QQ is type 2. Account and code are sent empty, so
                // subscribers tell the method apart by type alone.
                notifityLogin(1, "", "");
                break;
            case R.id.ll_qq:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                notifityLogin(2, "", "");
                break;
            case R.id.tv_login_1:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                String agreementUrl = StringUtils.getString(CPResourceUtil.getStringId("san_user_xieyi"));
                WebActivity.start(mAty, agreementUrl, "用户协议");
                break;
            case R.id.tv_login_2:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                String privacyUrl = StringUtils.getString(CPResourceUtil.getStringId("san_user_yinsi"));
                WebActivity.start(mAty, privacyUrl, AppUtils.getAppName() + "隐私政策");
                break;
        }
    }

    /**
     * On either failed check, a warning toast is shown and the dialog stays open, so the user can
     * fix it and tap again.
     */
    private void notifityLogin(int type, String account, String code) {
        if (!checkbox.isSelected()) {
            IToast.showWarning("请先勾选同意后再进行登录！");
            return;
        }
        if (!NetworkUtils.isConnected()) {
            IToast.showWarning("网络已断开，请连接网络后重试");
            return;
        }
        BaseEvent msgEvent = new BaseEvent("notifity_login");
        msgEvent.setLoginWay(type);
        msgEvent.setAccount(account);
        msgEvent.setCode(code);
        // Posting happens before dismiss, so subscribers get the event even though this dialog
        // then closes.
        EventBus.getDefault().post(msgEvent);
        dismiss();
    }
}
