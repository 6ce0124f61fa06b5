/*
 * Shows a full-screen login popup with two login buttons, an "other" entry that switches to
 * LoginCenterPop, and links that open the agreement and privacy pages. onCreate looks up every
 * view id by name at run time, sets up the agreement checkbox and registers this class as the
 * single click handler. A login button posts a "notifity_login" BaseEvent on EventBus only once
 * the checkbox is checked or absent. Otherwise it opens AgreeXieyiPop, whose callback records
 * agreement and repeats the same login. The ids and mCheckBox are set in onCreate, so clicks
 * depend on it having run.
 */
package com.mivetec.jar.view.dialog.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.CountDownTimer;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.aty.CommSanH5WithTitleAty;

import org.greenrobot.eventbus.EventBus;

public class LoginNoPhonePop extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Filled in onCreate from resource names; a value of 0 or less is treated as missing, and each
     * listener setup and click branch tests for that before using the id.
     */
    private int closeId, wxId, qqId, otherId, xieyiId, yinsiId, checkId;
    private Activity mAty;
    /**
     * Built once in the constructor and reused for every popup this dialog opens.
     */
    private XPopup.Builder xPopup;
    private CheckBox mCheckBox;

    public LoginNoPhonePop(Activity context) {
        super(context);
        this.mAty = context;
        xPopup = new XPopup.Builder(mAty);
    }

    @Override
    protected int getImplLayoutId() {
        // Both the layout and the agreement URLs depend on MiveTec.COMPANY_FLAG, which MyApp sets
        // to "server_mivetec" in its own process.
        if (TextUtils.equals("server_mivetec", MiveTec.COMPANY_FLAG)) {
            return CPResourceUtil.getLayoutId("m_dialog_login_wx");
        } else {
            return CPResourceUtil.getLayoutId("dialog_login_wx");
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        closeId = CPResourceUtil.getId("login_close");
        wxId = CPResourceUtil.getId("login_wx");
        qqId = CPResourceUtil.getId("login_qq");
        otherId = CPResourceUtil.getId("login_other");
        checkId = CPResourceUtil.getId("login_phone_check");
        xieyiId = CPResourceUtil.getId("login_phone_xieyi");
        yinsiId = CPResourceUtil.getId("login_phone_yinsi");

        // The box is cleared before its listener is attached, so this reset does not overwrite the
        // stored agreement; it starts unchecked on every creation whatever was stored.
        if (checkId > 0) {
            mCheckBox = findViewById(checkId);
            if (mCheckBox != null) {
                mCheckBox.setChecked(false);
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each toggle writes the new state straight to SanSPUtils.
                        SanSPUtils.setAgreeLoginXieyi(isChecked);
                    }
                });
            }
        }

        initListener();
    }


    private void initListener() {
        if (closeId > 0) {
            findViewById(closeId).setOnClickListener(this);
        }
        if (xieyiId > 0) {
            findViewById(xieyiId).setOnClickListener(this);
        }
        if (yinsiId > 0) {
            findViewById(yinsiId).setOnClickListener(this);
        }
        if (wxId > 0) {
            findViewById(wxId).setOnClickListener(this);
        }
        if (qqId > 0) {
            findViewById(qqId).setOnClickListener(this);
        }
        if (otherId > 0) {
            findViewById(otherId).setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The > 0 test keeps an unresolved id from matching a clicked view's id.
        if (id == closeId && closeId > 0) {
            dismiss();
        } else if (id == wxId && wxId > 0) {
            // Taps that isFastClick flags are dropped, so one tap sequence cannot post the login
            // event twice.
            if (CountDownTimer.isFastClick()) {
                return;
            }
            // Login type 1 for this button and 2 for the next; the phone, code and password fields
            // are left empty.
            notifityLogin(1, "", "", "", true);
        } else if (id == qqId && qqId > 0) {
            if (CountDownTimer.isFastClick()) {
                return;
            }
            notifityLogin(2, "", "", "", true);
        } else if (id == otherId && otherId > 0) {
            // This popup is closed before LoginCenterPop opens, so the two are never shown
            // together.
            dismiss();
            xPopup.dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isLightStatusBar(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new LoginCenterPop(mAty))
                    .show();
        } else if (id == xieyiId && xieyiId > 0) {
            String url = "";
            boolean isN = false;
            // Only the "server_mivetec" page is opened with isN = true.
            if (TextUtils.equals("server_mivetec", MiveTec.COMPANY_FLAG)) {
                url = StringUtils.getString(CPResourceUtil.getStringId("san_user_xieyi"));
                isN = true;
            } else {
                url = StringUtils.getString(CPResourceUtil.getStringId("lx_user_xieyi"));
            }
            // The fourth argument is true only for the "server_mivetec" page; the privacy link
            // below uses the overload without it.
            CommSanH5WithTitleAty.startCommonH5(mAty, url, "用户协议", isN);
        } else if (id == yinsiId && yinsiId > 0) {
            String url = "";
            if (TextUtils.equals("server_mivetec", MiveTec.COMPANY_FLAG)) {
                url = StringUtils.getString(CPResourceUtil.getStringId("san_user_yinsi"));
            } else {
                url = StringUtils.getString(CPResourceUtil.getStringId("lx_user_yinsi"));
            }
            CommSanH5WithTitleAty.startCommonH5(mAty, url, "隐私政策");
        }
    }


    /**
     * Posts a "notifity_login" BaseEvent for subscribers. The two login buttons pass empty phone,
     * code and password.
     */
    private void notifityLogin(int loginType, String phone, String code, String password,
                               boolean dismissAfter) {

        // With no checkbox in the layout, agreement counts as given and login goes ahead at once.
        if (mCheckBox != null ? mCheckBox.isChecked() : true) {
            BaseEvent baseEvent = new BaseEvent("notifity_login");
            baseEvent.setLoginWay(loginType);
            baseEvent.setAccount(phone);
            baseEvent.setCode(code);
            baseEvent.setPassd(password);

            EventBus.getDefault().post(baseEvent);

            if (dismissAfter) {
                dismiss();
            }

        } else {
            // Reached only when the checkbox exists and is unchecked; back and outside taps cannot
            // close the agreement popup, so the user has to answer inside it.
            xPopup.dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .asCustom(new AgreeXieyiPop(mAty, isAgree -> {
                        if (mCheckBox != null) {
                            mCheckBox.setChecked(true);
                        }
                        SanSPUtils.setAgreeLoginXieyi(true);

                        mCheckBox.postDelayed(() -> {
                            notifityLogin(loginType, phone, code, password, dismissAfter);
                        }, 200);

                    }, false)).show();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The keyboard is hidden only while the activity is still alive.
        if (mAty != null && !mAty.isFinishing()) {
            KeyboardUtils.hideSoftInputByToggle(mAty);
        }
    }
}
