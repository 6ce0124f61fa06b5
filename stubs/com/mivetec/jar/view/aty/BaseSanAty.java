/*
 * Stand-in for com.mivetec.jar.view.aty.BaseSanAty, the maker's SDK (not served): the base of
 * every screen, each with its own title bar. onCreate runs: the theme's action bar hidden, bar
 * tint (isStatusBarTint), initOncreate (sets the content; by default the layout of loadView),
 * initPresenter, initView, initListener and initData with the content's root view; then, when
 * isOpenLoadUser and the privacy agreement is given, the stored user is loaded (loginNotifity(0)
 * when signed in). Each screen is on the EventBus from onCreate to onDestroy; every event goes to
 * eventUpdate, where the base handles sign-in: "notifity_login" from the login popups signs in
 * through the local sign-in stand-in (SanLocalServer), then every screen hears loginNotifity(0)
 * ("notifity_login_success"), or loginNotifity(1) after a sign-out ("notifity_login_exit").
 * Goods, coupons and billing also go to SanLocalServer; billing answers unpaid.
 */
package com.mivetec.jar.view.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.code.BaseEvent;
import com.mivetec.jar.uitls.CPResourceUtil;
import com.mivetec.jar.uitls.LogSanUtils;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;
import com.mivetec.jar.view.bean.UserBean;
import com.mivetec.jar.view.dialog.pop.CommonCenterPop;
import com.mivetec.jar.view.dialog.pop.LoginNoPhonePop;
import com.mivetec.jar.view.dialog.toast.IToast;
import com.mivetec.jar.view.server.SanLocalServer;
import com.mivetec.jar.view.widget.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public abstract class BaseSanAty extends AppCompatActivity implements View.OnClickListener {

    public BaseSanAty aty;
    /** The content frame the screen's layout sits in. */
    public ViewGroup mRootViewLL;

    /**********************************  lifecycle  **********************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        EventBus.getDefault().register(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (isStatusBarTint()) {
            StatusBarUtil.setStatusBarColor1(this, MiveTec.TOP_COLOR, MiveTec.BOT_COLOR);
        }
        initOncreate(null);
        mRootViewLL = findViewById(android.R.id.content);
        View root = mRootViewLL.getChildCount() > 0 ? mRootViewLL.getChildAt(0) : mRootViewLL;
        initPresenter();
        initView(root);
        initListener(root);
        initData();
        if (isOpenLoadUser() && SanSPUtils.isAgreeAppXieyi()) {
            loadUser();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The screen's layout. */
    protected abstract int loadView();

    /**
     * Sets the content. bindRoot is a root view the screen already has (the base hands in none);
     * without one the layout of loadView is set.
     */
    public void initOncreate(View bindRoot) {
        if (bindRoot != null) {
            setContentView(bindRoot);
        } else {
            setContentView(loadView());
        }
    }

    public void initPresenter() {
    }

    public void initView(View view) {
    }

    public void initListener(View view) {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /** Whether the base colours the bars with MiveTec.TOP_COLOR / BOT_COLOR. */
    protected boolean isStatusBarTint() {
        return true;
    }

    /** Whether the screen loads the signed-in user when it starts. */
    protected boolean isOpenLoadUser() {
        return false;
    }

    /** Version check hook; there is no update service here, so nothing is checked. */
    protected boolean isOpenAppUpdate() {
        return false;
    }

    /** Splash ad hook; ads are off. */
    protected boolean isOpenSplashAdv() {
        return false;
    }

    /** Whether leaving the app moves its task to the background instead of finishing. */
    protected boolean isOpenStartProcess() {
        return false;
    }

    /** Called after the privacy agreement is given: the user now loads too. */
    public void refreshPresenter(boolean isAgree) {
        if (isAgree && isOpenLoadUser()) {
            loadUser();
        }
    }

    private void loadUser() {
        if (SanSPUtils.isUserLogin()) {
            loginNotifity(0);
        }
    }

    /**********************************  events  **********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSanEvent(Object data) {
        eventUpdate(data);
    }

    public void eventUpdate(Object data) {
        if (!(data instanceof BaseEvent)) {
            return;
        }
        BaseEvent event = (BaseEvent) data;
        String key = event.getData();
        if ("notifity_login".equals(key)) {
            if (event.take()) {
                signIn(event);
            }
        } else if ("notifity_login_success".equals(key)) {
            loginNotifity(0);
        } else if ("notifity_login_exit".equals(key)) {
            loginNotifity(1);
        }
    }

    /** Login state changed: 0 signed in (or the user reloaded), 1 signed out. */
    public void loginNotifity(int value) {
    }

    /** The goods are ready in SanSPUtils.getGoodsNorMember. */
    public void callBackGoods() {
    }

    /** The coupons are ready in SanSPUtils.getMyCouponNorMembers. */
    public void callBackCoupons() {
    }

    /**********************************  account  **********************************/

    /**
     * Opens the login popup: the app's "last account" popup (its class named by the string
     * san_last_login_pop) when an account signed in before on this device, else LoginNoPhonePop.
     */
    public void userLogin() {
        BasePopupView pop = null;
        if (SanSPUtils.getLastUserInfo() != null) {
            pop = appPopup("san_last_login_pop");
        }
        if (pop == null) {
            pop = new LoginNoPhonePop(aty);
        }
        new XPopup.Builder(aty)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show();
    }

    private BasePopupView appPopup(String name) {
        int id = CPResourceUtil.getStringId(name);
        if (id == 0) {
            return null;
        }
        try {
            return (BasePopupView) Class.forName(getString(id))
                    .getConstructor(android.app.Activity.class).newInstance(aty);
        } catch (ReflectiveOperationException | ClassCastException e) {
            LogSanUtils.LogDAdv("no login popup " + getString(id) + ": " + e);
            return null;
        }
    }

    private void signIn(BaseEvent event) {
        UserBean user = SanLocalServer.signIn(event);
        if (user == null) {
            IToast.showWarning("登录失败，请重试");
            return;
        }
        IToast.showWarning("登录成功");
        EventBus.getDefault().post(new BaseEvent("notifity_login_success"));
    }

    public void loginExit() {
        signOut(false);
    }

    /** Signs out; forgetLast also forgets the account on this device. */
    protected void signOut(boolean forgetLast) {
        SanSPUtils.clearUserInfo(forgetLast);
        EventBus.getDefault().post(new BaseEvent("notifity_login_exit"));
    }

    /** Offers the account that signed in last on this device. */
    public void getUserHistoryAccounts() {
        UserBean last = SanSPUtils.getLastUserInfo();
        if (last == null) {
            IToast.showWarning("暂无历史账号");
            return;
        }
        remindCenterDialog("历史账号", last.getNickName() + "\nID：" + last.getUserNo(), "取消", "登录",
                new CommonCenterPop.OnItemPopupClick() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        userLogin();
                    }
                });
    }

    /** Reminder to members who paid without signing in; billing never answers paid here. */
    public void remindPayNoLogin() {
    }

    /**********************************  goods, coupons, billing  **********************************/

    public void getGoodsAll() {
        callBackGoods();
    }

    public void getMyCouponsNoRuleAll() {
        callBackCoupons();
    }

    /** Claims the coupon, then the coupons are called back again. */
    public void receiveCouponNoRule(String couponId) {
        if (SanLocalServer.claimCoupon(couponId)) {
            callBackCoupons();
        }
    }

    /** Pays for the goods (sign-in first); the billing stand-in answers unpaid. */
    public void payMoney(List<GoodsInfoBean> goods, List<CouponInfoBean> coupons, boolean isWechatPay) {
        if (!SanSPUtils.isUserLogin()) {
            userLogin();
            return;
        }
        if (!SanLocalServer.pay(goods, coupons, isWechatPay)) {
            showDialogWarning("支付未完成，未开通会员");
        }
    }

    /**********************************  views  **********************************/

    public void showActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens the VIP centre (action MiveTec.RECHARGEATY). */
    public void JumpRecharge() {
        startActivity(new Intent(MiveTec.RECHARGEATY).setPackage(getPackageName()));
    }

    public void remindCenterDialog(String title, String content, String left, String right,
                                   CommonCenterPop.OnItemPopupClick listener) {
        new XPopup.Builder(aty)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonCenterPop(aty, title, content, left, right, listener))
                .show();
    }

    public void showDialogWarning(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            IToast.showWarning(msg);
        }
    }

    /** The stand-in's services answer at once, so no loading dialog is ever up. */
    public void hideDialogLoading() {
    }

    /** Colours both bars (colour resources) and gives them dark icons. */
    public void setBlackTint(int topColor, int botColor) {
        StatusBarUtil.setStatusBarColor1(this, topColor, botColor);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setNavBarLightMode(this, true);
    }

    /** Log upload to the maker's server; no server here, so it is only logged. */
    public void uploadFileLog(String log) {
        LogSanUtils.LogDAdv("file log: " + log);
    }
}
