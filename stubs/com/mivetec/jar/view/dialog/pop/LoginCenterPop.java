/*
 * Stand-in for com.mivetec.jar.view.dialog.pop.LoginCenterPop, the maker's SDK (not served): the
 * phone-number sign-in that LoginNoPhonePop's "other" opens (layout san_pop_login_center). It
 * posts "notifity_login" with login way 3; there is no SMS service, so no code is asked.
 */
package com.mivetec.jar.view.dialog.pop;

import android.app.Activity;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.dialog.toast.IToast;

import org.greenrobot.eventbus.EventBus;

public class LoginCenterPop extends CenterPopupView {

    private final Activity mAty;

    public LoginCenterPop(Activity aty) {
        super(aty);
        mAty = aty;
    }

    @Override
    protected int getImplLayoutId() {
        return CPResourceUtil.getLayoutId("san_pop_login_center");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText phone = findViewById(CPResourceUtil.getId("san_login_phone"));
        findViewById(CPResourceUtil.getId("san_login_close")).setOnClickListener(v -> dismiss());
        findViewById(CPResourceUtil.getId("san_login_ok")).setOnClickListener(v -> {
            String number = phone.getText().toString().trim();
            if (!number.matches("1\\d{10}")) {
                IToast.showWarning("请输入正确的手机号");
            } else if (!SanSPUtils.isAgreeLoginXieyi()) {
                new XPopup.Builder(mAty).asCustom(new AgreeXieyiPop(mAty, isAgree -> {
                    SanSPUtils.setAgreeLoginXieyi(true);
                    login(number);
                }, false)).show();
            } else {
                login(number);
            }
        });
    }

    private void login(String number) {
        BaseEvent event = new BaseEvent("notifity_login");
        event.setLoginWay(3);
        event.setAccount(number);
        EventBus.getDefault().post(event);
        dismiss();
    }
}
