/*
 * Centered XPopup dialog offering a one-tap login with the account last saved by SanSPUtils.
 * onCreate fills the avatar, name and last-method hint according to the stored login type. With no
 * stored user or an unlisted type, it hands over to userLogin, which closes this dialog and opens
 * LoginPopup with the current checkbox state. Fast login needs the agreement checkbox selected and
 * a network connection, then posts a "notifity_login" BaseEvent and dismisses. The agreement and
 * privacy links open WebActivity.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalletia.phoster.R;
import com.jalletia.phoster.utils.CountDownUtil;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.ImageSanUtils;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.bean.UserBean;
import com.mivetec.jar.view.dialog.toast.IToast;
import com.mivetec.lib_jar.view.aty.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class LastLoginPopup extends CenterPopupView implements View.OnClickListener {
    private Activity mAty;
    /**
     * The checkbox's selected state stands for agreeing to the terms; it starts from the saved
     * flag in onCreate.
     */
    private ImageView checkbox, ivHead;
    private TextView tvName, tvLastWay;

    public LastLoginPopup(Activity mAty) {
        super(mAty);
        this.mAty = mAty;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_last_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvLastWay = findViewById(R.id.tv_last_way);
        checkbox = findViewById(R.id.checkbox);

        checkbox.setSelected(SanSPUtils.isAgreeLoginXieyi());

        UserBean userBean = SanSPUtils.getLastUserInfo();
        if (userBean != null) {
            int loginType = userBean.getLoginType();
            // Types 1 and 2 are the only ones with an avatar. It is loaded as a circle with
            // user_head_default as both placeholder and error image, and the hint names WeChat for
            // 1 and QQ for 2.
            if (loginType == 1 || loginType == 2) {
                ivHead.setVisibility(View.VISIBLE);
                ImageSanUtils.showCircleImg(mAty, userBean.getFaceUrl(), R.drawable.user_head_default, R.drawable.user_head_default, ivHead);
                tvName.setText(userBean.getNickName());
                if (loginType == 1) {
                    tvLastWay.setText("您上一次通过微信登录");
                } else {
                    tvLastWay.setText("您上一次通过QQ登录");
                }
            } else if (loginType == 3 || loginType == 5) {
                // Types 3 and 5 hide the avatar and show the stored telephone number instead of a
                // nickname.
                ivHead.setVisibility(View.GONE);
                tvName.setText(userBean.getTelephone());
                tvLastWay.setText("您上一次通过手机号登录");
            } else {
                // Runs during onCreate: this dialog is dismissed as it is built and LoginPopup
                // opens. The listeners below are still attached.
                userLogin();
            }
        } else {
            userLogin();
        }

        findViewById(R.id.tv_fast_login).setOnClickListener(this);
        findViewById(R.id.tv_switch).setOnClickListener(this);
        findViewById(R.id.ll_bottom).setOnClickListener(this);
        findViewById(R.id.tv_login_1).setOnClickListener(this);
        findViewById(R.id.tv_login_2).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                // Tapping the bottom row toggles agreement.
                if (checkbox.isSelected()) {
                    checkbox.setSelected(false);
                } else {
                    checkbox.setSelected(true);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_switch:
                userLogin();
                break;
            case R.id.tv_fast_login:
                // The guard comes first so a rapid second tap cannot post a second login event.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!checkbox.isSelected()) {
                    IToast.showWarning("请先勾选同意后再进行登录！");
                    return;
                }
                if (!NetworkUtils.isConnected()) {
                    IToast.showWarning("网络已断开，请连接网络后重试");
                    return;
                }
                // The user is read again at click time. Types 1, 2, 3, 5, 6, 10 and 12 all post
                // login way 16 with the stored code. A null user or any other type posts nothing,
                // and the dialog stays open.
                UserBean userBean = SanSPUtils.getLastUserInfo();
                if (userBean != null) {
                    int loginType = userBean.getLoginType();
                    if (loginType == 1 || loginType == 2 || loginType == 5) {
                        notifityLogin(16, userBean.getCode());
                    } else if (loginType == 3 || loginType == 10) {
                        notifityLogin(16, userBean.getCode());
                    } else if (loginType == 6 || loginType == 12) {
                        notifityLogin(16, userBean.getCode());
                    }
                }
                break;
            case R.id.tv_login_1:
                // The URL comes from the string resource named "san_user_xieyi", looked up by name
                // through CPResourceUtil.
                String agreementUrl = StringUtils.getString(CPResourceUtil.getStringId("san_user_xieyi"));
                WebActivity.start(mAty, agreementUrl, "用户协议");
                break;
            case R.id.tv_login_2:
                String privacyUrl = StringUtils.getString(CPResourceUtil.getStringId("san_user_yinsi"));
                WebActivity.start(mAty, privacyUrl, AppUtils.getAppName() + "隐私政策");
                break;
        }
    }

    /**
     * Only the way and code are set on the event here; the account is left as BaseEvent's default.
     * Dismissal happens after posting.
     */
    private void notifityLogin(int type, String code) {
        BaseEvent msgEvent = new BaseEvent("notifity_login");
        msgEvent.setLoginWay(type);
        msgEvent.setCode(code);
        EventBus.getDefault().post(msgEvent);
        dismiss();
    }

    private void userLogin() {
        dismiss();
        // Cannot be closed by back or an outside tap, so the user must use the close button. The
        // soft keyboard is not opened or tracked.
        new XPopup.Builder(mAty)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(new LoginPopup(mAty, checkbox.isSelected()))
                .show();
    }
}
