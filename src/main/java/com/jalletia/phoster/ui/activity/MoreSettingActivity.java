/*
 * Builds the more-settings screen: initView fills the user number, version name and personal-ad
 * switch, initListener sends every row's clicks to onClick, and loginNotifity re-runs setUserData
 * when login state changes. Login state and user info come from SanSPUtils, and the personal-ad
 * flag is kept under the key personal_ad, read on open and flipped on each tap. Every row except
 * back passes the double-tap and agreement checks before acting. Logout and cache cleaning go
 * through a confirm dialog first.
 */
package com.jalletia.phoster.ui.activity;

import android.os.Handler;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.databinding.ActivityMoreSettingBinding;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.ToastUtil;
import com.mivetec.jar.uitls.ShareSanUtils;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.aty.FinishAccountAty;
import com.mivetec.jar.view.bean.UserBean;
import com.mivetec.lib_jar.MyApp;

/**
 * 功能描述：更多设置
 */
public class MoreSettingActivity extends BaseActivity<ActivityMoreSettingBinding> {

    @Override
    protected ActivityMoreSettingBinding getViewBinding() {
        return ActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_more_setting;
    }

    @Override
    public void initView(View view) {

        // The same method is re-run from loginNotifity, so the account block is built in one place
        // for both first display and later login changes.
        setUserData();

        mViewBinding.tvVersion.setText(AppUtils.getAppVersionName());

        // A missing key reads as true, so personalised ads start switched on until the user turns
        // them off; the ll_personal_ads case reads the same key with the same default.
        boolean personalAd = SanSPUtils.getBoolean("personal_ad", true);
        mViewBinding.swPersonalAds.setChecked(personalAd);

    }

    @Override
    public void initListener(View view) {

        // All clicks land in onClick, which switches on the view id; a row registered here without
        // a matching case there does nothing, since the switch has no default.
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvCopy.setOnClickListener(this);
        mViewBinding.rlCleanCache.setOnClickListener(this);
        mViewBinding.rlCheckUpdate.setOnClickListener(this);
        mViewBinding.rlHsitoryAccount.setOnClickListener(this);
        mViewBinding.rlAccountCancellation.setOnClickListener(this);
        mViewBinding.setLogout.setOnClickListener(this);

        mViewBinding.llPersonalAds.setOnClickListener(this);

    }

    @Override
    public void loginNotifity(int login) {
        setUserData();
    }

    /**
     * Shows the user number and logout button only for a logged-in user. If login is reported but
     * no UserBean is stored, the number shows the literal text null and logout is hidden. When
     * logged out, llNo is GONE, so it keeps no space, while logout is INVISIBLE and still holds
     * its place in the layout.
     */
    private void setUserData() {

        if (SanSPUtils.isUserLogin()){
            mViewBinding.llNo.setVisibility(View.VISIBLE);
            mViewBinding.setLogout.setVisibility(View.VISIBLE);

            UserBean userBean = SanSPUtils.getUserInfo();
            if (userBean==null){
                mViewBinding.tvUserNo.setText("null");
                mViewBinding.setLogout.setVisibility(View.INVISIBLE);
                return;
            }
            // Appending an empty string turns the user number into text whatever its type.
            mViewBinding.tvUserNo.setText(userBean.getUserNo()+"");

        }else{
            mViewBinding.llNo.setVisibility(View.GONE);

            mViewBinding.setLogout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.tv_copy:
                // Every row below first drops rapid repeat taps. It then returns unless
                // com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty) is true. Keep both checks
                // in this order when adding rows.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }

                // Copy stops here when no user info is stored, so copyTxt is never called without
                // a UserBean.
                UserBean userBean = SanSPUtils.getUserInfo();
                if (userBean == null) {
                    return;
                }
                ShareSanUtils.copyTxt(aty, userBean.getUserNo());
                break;

            case R.id.set_logout:  //退出登录

                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }

                // Logout asks for confirmation only when logged in, and loginExit runs from the
                // dialog's callback; a logged-out user gets a short toast instead.
                if (SanSPUtils.isUserLogin()){
                    showConfirmDialog("\u63d0\u793a", "\u662f\u5426\u9000\u51fa\u767b\u5f55\uff1f",  new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            loginExit();
                        }
                    });
                }else {
                    ToastUtil.showShortToast("\u8bf7\u5148\u767b\u5f55\uff01");
                }
                break;
            case R.id.rl_clean_cache:  //清理缓存
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }

                // Only the external cache is cleared; the toast appears only when CleanUtils
                // reports true, and a false result gives no message.
                showConfirmDialog("\u63d0\u793a", "\u60a8\u662f\u5426\u786e\u5b9a\u6e05\u7406\u7f13\u5b58\uff1f",  new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (CleanUtils.cleanExternalCache()){
                            ToastUtil.showShortToast("\u6e05\u7406\u5b8c\u6210\uff01");
                        }

                    }
                });
                break;

            case R.id.rl_account_cancellation:  //账号注销
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }
                showActivity(aty, FinishAccountAty.class);
                break;

            case R.id.rl_check_update:  //检查更新
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }

                 // Posts a fixed toast after 500 ms through a Handler bound to the current
                 // thread's looper, which is the main thread because onClick runs there.
                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         ToastUtil.showShortToast("\u6682\u65e0\u66f4\u65b0");
                     }
                 }, 500);
                break;

            case R.id.rl_hsitory_account:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }
                getUserHistoryAccounts();
                break;

            case R.id.ll_personal_ads:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (!com.jalletia.phoster.utils.AppUtils.isAgreeXieyi(aty)) {
                    return;
                }

                //个性化广告开关
                boolean personalAd = SanSPUtils.getBoolean("personal_ad", true);
                MyApp.setPersonalAdsType(!personalAd);
                mViewBinding.swPersonalAds.setChecked(!personalAd);
                SanSPUtils.setBoolean("personal_ad", !personalAd);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
