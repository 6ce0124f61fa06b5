/*
 * Shows the VIP purchase screen: a banner, a horizontal list of VIP goods, the user's membership
 * status, the claimed coupon with its expiry countdown, and a buy button priced for the selected
 * item. Goods and coupons are read from SanSPUtils, and coupons are skipped while there are no
 * goods. The adapter holds the selected index and the active coupon, and setPayMoney reads both to
 * price the button. A Handler-posted runnable counts the coupon's remaining time down; at zero it
 * clears the coupon and dismisses the retention popup. Closing or pressing back as a non-member,
 * while goods are listed, opens that retention popup instead of leaving.
 */
package com.jalletia.phoster.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.ImageAdapter;
import com.jalletia.phoster.adapter.VipGoodsAdapter;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.databinding.ActivityVipCentreBinding;
import com.jalletia.phoster.ui.view.popup.DetainVipPayPopup;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.LogUtils;
import com.jalletia.phoster.utils.TimeUtil;
import com.mivetec.jar.uitls.CurrencySanMoney;
import com.mivetec.jar.uitls.MemberSanUtil;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;
import com.mivetec.jar.view.bean.UserBean;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP充值
 */
public class VipCentreActivity extends BaseActivity<ActivityVipCentreBinding> {
    /**
     * Holds at most one coupon, because callBackCoupons clears it before adding a single claimed
     * coupon; setCoupon only reads index 0.
     */
    private List<CouponInfoBean> mMyCoupons = new ArrayList<>();//当前拥有的优惠券
    private List<GoodsInfoBean> mGoods = new ArrayList<>();//商品
    private CouponInfoBean mCouponInfoBean;//能用的优惠券
    private VipGoodsAdapter mAdapter;
    private MyDeskRunnable mDeskRun;
    /**
     * Created with the activity, so it runs posted work on the thread that built the activity; the
     * countdown and setCountDown both post here.
     */
    public Handler mHandler = new Handler();
    private List<GoodsInfoBean> mBuyGoods = new ArrayList<>();//购买的商品
    private List<CouponInfoBean> mUseCoupons = new ArrayList<>();//使用的优惠券
    /**
     * The highest-fee unclaimed coupon, offered as a second option in the retention popup.
     */
    private CouponInfoBean mRecordCouponSecond;//次等优惠券
    /**
     * Milliseconds left until the active coupon expires; MyDeskRunnable decrements it and clamps
     * it at 0.
     */
    private long recordTime = 0;
    private DetainVipPayPopup detainPayPopup;

    @Override
    protected ActivityVipCentreBinding getViewBinding() {
        return ActivityVipCentreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View rootView) {
        BarUtils.setStatusBarLightMode(aty, false);
        initBanner();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipCentreActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvGood.setLayoutManager(linearLayoutManager);
        mAdapter = new VipGoodsAdapter();
        mViewBinding.rvGood.setAdapter(mAdapter);
        // Sets the underline flag on the terms link's paint and turns on anti-aliasing for its
        // text.
        mViewBinding.tvBuyClause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mViewBinding.tvBuyClause.getPaint().setAntiAlias(true);

        // The returned mode picks which payment radio buttons show and which is pre-checked;
        // buyVip later reads only whether rbWechat is checked. Other values leave the layout
        // defaults.
        int openWeixinPay = SanSPUtils.isOpenWeixinPay();
        switch (openWeixinPay) {
            case 0:
            case 2:
                mViewBinding.rbWechat.setVisibility(View.VISIBLE);
                mViewBinding.rbAlipay.setVisibility(View.VISIBLE);
                mViewBinding.rbWechat.setChecked(true);
                break;
            case 1:
                mViewBinding.rbWechat.setVisibility(View.VISIBLE);
                mViewBinding.rbAlipay.setVisibility(View.VISIBLE);
                mViewBinding.rbAlipay.setChecked(true);
                break;
            case 3:
                mViewBinding.rbWechat.setVisibility(View.GONE);
                mViewBinding.rbAlipay.setVisibility(View.VISIBLE);
                mViewBinding.rbAlipay.setChecked(true);
                break;
            case 4:
                mViewBinding.rbWechat.setVisibility(View.VISIBLE);
                mViewBinding.rbAlipay.setVisibility(View.GONE);
                mViewBinding.rbWechat.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        callBackGoods();
        callBackCoupons();
    }

    @Override
    public void initListener(View rootView) {
        setCoupon();
        setUserData();
        mViewBinding.ivClose.setOnClickListener(this);
        mViewBinding.tvGoLogin.setOnClickListener(this);
        mViewBinding.tvBuy.setOnClickListener(this);
        mViewBinding.tvBuyClause.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Store the new selection first, because setPayMoney reads it back through
                // getIndex.
                mAdapter.setIndex(position);
                setPayMoney();
            }
        });
    }

    /**
     * 设置用户数据
     */
    private void setUserData() {
        if (SanSPUtils.isUserLogin()) {
            mViewBinding.tvGoLogin.setVisibility(View.GONE);
        } else {
            mViewBinding.tvGoLogin.setVisibility(View.VISIBLE);
        }

        UserBean userBean = SanSPUtils.getUserInfo();
        if (MemberSanUtil.isMember()) {
            if (MemberSanUtil.isForeverMember()) {
                mViewBinding.tvRemind.setText("您已是永久会员,将享受永久服务。");
            } else {
                String vipExpiredDate = userBean.getVipExpiredDate();
                if (TextUtils.isEmpty(vipExpiredDate)) {
                    mViewBinding.tvRemind.setText("您已是会员");
                } else {
                    // Only the first ten characters of the expiry string are shown.
                    if (vipExpiredDate.length() > 10) {
                        mViewBinding.tvRemind.setText("会员到期时间：" + vipExpiredDate.substring(0, 10));
                    } else {
                        mViewBinding.tvRemind.setText("会员到期时间：" + vipExpiredDate);
                    }
                }
            }
        } else {
            if (SanSPUtils.isUserLogin()) {
                mViewBinding.tvRemind.setText("您不是会员，未能享受任何会员权益。");
            } else {
                mViewBinding.tvRemind.setText("登录账号，同步VIP信息。");
            }
        }
    }

    /**
     * 设置banner
     */
    private void initBanner() {
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.vip_banner_1);
        images.add(R.drawable.vip_banner_2);
        images.add(R.drawable.vip_banner_3);
        images.add(R.drawable.vip_banner_4);
        images.add(R.drawable.vip_banner_5);
        images.add(R.drawable.vip_banner_6);
        images.add(R.drawable.vip_banner_7);
        images.add(R.drawable.vip_banner_8);
        mViewBinding.banner.setAdapter(new ImageAdapter(images)).setIndicator(new CircleIndicator(this));
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Members, or a screen with no goods, close at once; anyone else gets the
                // retention popup first.
                if (MemberSanUtil.isMember() || mAdapter.getItemCount() == 0) {
                    finishActivity();
                    finish();
                } else {
                    showDetain();
                }
                break;
            case R.id.tv_go_login:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                userLogin();
                break;
            case R.id.tv_buy_clause:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(aty, VipClauseActivity.class));
                break;
            case R.id.tv_buy:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // getItem(getIndex()) needs at least one item, so buying does nothing while the
                // list is empty.
                if (mAdapter.getData().size() > 0) {
                    GoodsInfoBean goodsInfoBean = mAdapter.getItem(mAdapter.getIndex());
                    // The coupon may be null when none applies to this item; buyVip then pays
                    // without one.
                    CouponInfoBean coupon = mAdapter.getMyCoupon(goodsInfoBean);
                    buyVip(goodsInfoBean, coupon, mViewBinding.rbWechat.isChecked());
                }
                break;
            default:
                break;
        }
    }

    //支付vip
    public void buyVip(GoodsInfoBean goodsInfoBean, CouponInfoBean couponInfoBean, boolean isWechatPay) {
        if (goodsInfoBean == null) {
            return;
        }
        if (MemberSanUtil.isForeverMember()) {
            showDialogWarning("您已经是永久VIP会员，无需重新购买。");
            return;
        }
        // Purchase lists are rebuilt on every call so earlier attempts leave nothing behind; each
        // buy is one item with quantity 1 and at most one coupon.
        mBuyGoods.clear();
        mBuyGoods.add(goodsInfoBean);
        if (!mBuyGoods.isEmpty()) {
            for (GoodsInfoBean item : mBuyGoods) {
                item.setGoodsNum(1);
            }
        }
        mUseCoupons.clear();
        if (couponInfoBean != null) {
            mUseCoupons.add(couponInfoBean);
        }
        // payMoney runs only when CurrencySanMoney.isCanPayNor accepts this goods and coupon pair.
        if (CurrencySanMoney.isCanPayNor(mBuyGoods, mUseCoupons)) {
            payMoney(mBuyGoods, mUseCoupons, isWechatPay);
        }
    }

    /**
     * 设置优惠券
     */
    private void setCoupon() {
        // Reset the view and the adapter before re-checking, so a missing or expired coupon leaves
        // the coupon block hidden and prices uncounted.
        mViewBinding.layoutCoupon.setVisibility(View.GONE);
        mCouponInfoBean = null;
        mAdapter.setCoupon(null);
        if (!mMyCoupons.isEmpty()) {
            CouponInfoBean couponInfoBean = mMyCoupons.get(0);
            // A coupon is shown only if it has a ucouponId and its expiry time is still in the
            // future.
            if (!StringUtils.isEmpty(couponInfoBean.getUcouponId()) && TimeUtils.getNowMills() < TimeUtils.string2Millis(couponInfoBean.getExpireDate())) {
                mViewBinding.layoutCoupon.setVisibility(View.VISIBLE);
                // Formats both the threshold (getDiscountMoney) and the reduction (getFee) through
                // returnIntFen2Yuan for the coupon text.
                mViewBinding.tvCouponRemind.setText("满" + CurrencySanMoney.returnIntFen2Yuan(couponInfoBean.getDiscountMoney() + "") + "元立减" + CurrencySanMoney.returnIntFen2Yuan(couponInfoBean.getFee() + "") + "元");
                if (!TextUtils.isEmpty(couponInfoBean.getExpireDate())) {
                    // Only the text before the first space of the expiry string is shown.
                    String[] split = couponInfoBean.getExpireDate().split(" ");
                    mViewBinding.tvCouponTime.setText("有效期至：" + split[0]);
                }
                mCouponInfoBean = couponInfoBean;
                mAdapter.setCoupon(couponInfoBean);
                // If the time is already up, stopServer clears mMyCoupons and calls setCoupon
                // again; that second pass finds the list empty and stops. startServer does nothing
                // if a countdown is already running.
                recordTime = TimeUtils.string2Millis(couponInfoBean.getExpireDate()) - System.currentTimeMillis();
                if (recordTime <= 0) {
                    recordTime = 0;
                    stopServer();
                } else {
                    startServer();
                }
            }
        }
        // Runs even when no coupon applies, so the button always shows the current item's price.
        setPayMoney();
    }

    /**
     * 设置支付金额
     */
    private void setPayMoney() {
        if (!mAdapter.getData().isEmpty()) {
            GoodsInfoBean goodsInfo = mAdapter.getItem(mAdapter.getIndex());
            CouponInfoBean coupon = mAdapter.getMyCoupon(goodsInfo);
            // With a coupon, the fee is subtracted before formatting: amount 2990 and fee 1000
            // pass "1990" to returnIntFen2Yuan.
            int amount = goodsInfo.getAmount();
            if (coupon != null) {
                mViewBinding.tvBuy.setText("立即购买 ¥" + CurrencySanMoney.returnIntFen2Yuan(amount - coupon.getFee() + ""));
            } else {
                mViewBinding.tvBuy.setText("立即购买 ¥" + CurrencySanMoney.returnIntFen2Yuan(amount + ""));
            }
        }
    }

    /**
     * 登录通知
     *
     * @param loginState 登录状态
     */
    @Override
    public void loginNotifity(int loginState) {
        super.loginNotifity(loginState);
        // Only state 0 refreshes the login link and status text.
        if (loginState == 0) {
            setUserData();
        }
    }

    /**
     * 加载商品数据
     */
    @Override
    public void callBackGoods() {
        mGoods.clear();
        // The adapter gets mGoods itself, so clearing mGoods also empties what the adapter shows.
        List<GoodsInfoBean> goodsNorMember = SanSPUtils.getGoodsNorMember();
        if (goodsNorMember.isEmpty()) {
            // The adapter may hold mGoods from an earlier load.
            mAdapter.notifyDataSetChanged();
            return;
        }
        mGoods.addAll(goodsNorMember);
        mAdapter.setNewInstance(mGoods);
        // Each reload selects the first item again.
        mAdapter.setIndex(0);
        LogUtils.LogShow("callBackGoods：" + new Gson().toJson(goodsNorMember));
    }

    /**
     * 加载优惠券数据
     */
    @Override
    public void callBackCoupons() {
        // Coupons are matched against goods, so with no goods nothing is loaded.
        if (mGoods.isEmpty()) {
            return;
        }
        mMyCoupons.clear();
        List<CouponInfoBean> myCouponNorMembers = SanSPUtils.getMyCouponNorMembers();
        if (myCouponNorMembers.isEmpty()) {
            // An empty result still calls setCoupon so an old coupon is hidden and the price
            // reset.
            setCoupon();
            return;
        }
        LogUtils.LogShow("callBackCoupons：" + new Gson().toJson(myCouponNorMembers));
        CouponInfoBean couponInfoBean = null;
        // A coupon counts as claimed when its ucouponId is non-empty; the first such entry is
        // used.
        for (CouponInfoBean info : myCouponNorMembers) {
            if (!StringUtils.isEmpty(info.getUcouponId())) {
                couponInfoBean = info;
                break;
            }
        }
        if (couponInfoBean != null) {//已领取优惠券
            mMyCoupons.add(couponInfoBean);
            setCoupon();
            //记录次优惠券
            receive2Coupon(myCouponNorMembers);
        } else {//未领取优惠券
            // With nothing claimed, the received-id records are checked and the best unclaimed
            // coupon is requested.
            checkReceivedCouponId(myCouponNorMembers);
            //若当前无已领取优惠券，则领取本地未领取过的最大优惠券
            receiveMaxNotReceiveCoupon(myCouponNorMembers);
        }
    }

    /**
     * 领取最大优惠券
     */
    public void receiveMaxNotReceiveCoupon(List<CouponInfoBean> myCouponNorMembers) {
        if (myCouponNorMembers.isEmpty()) {
            return;
        }
        CouponInfoBean recordCoupon = null;
        for (CouponInfoBean info : myCouponNorMembers) {
            if (StringUtils.isEmpty(info.getUcouponId())
                    && !isReceivedCouponId(info.getCouponId())) {
                // Keeps the highest fee among unclaimed, unrecorded coupons; because the check is
                // strictly greater, ties keep the earlier entry: fees 500, 1000, 1000 pick the
                // first 1000.
                if (recordCoupon == null) {
                    recordCoupon = info;
                } else if (info.getFee() > recordCoupon.getFee()) {
                    recordCoupon = info;
                }
            }
        }
        if (recordCoupon != null) {
            receiveCouponNoRule(recordCoupon.getCouponId());//领取优惠券
            // The id is recorded right after the claim request, so later loads skip it in the
            // isReceivedCouponId filter.
            setReceivedCouponId(recordCoupon.getCouponId());//设置已领取优惠券
        }
    }

    /**
     * 记录次优惠券
     */
    private void receive2Coupon(List<CouponInfoBean> myCouponNorMembers) {
        if (myCouponNorMembers.isEmpty()) {
            return;
        }
        CouponInfoBean recordCoupon = null;
        // Uses the same selection rule as receiveMaxNotReceiveCoupon but only stores the result,
        // or null if none qualifies.
        for (CouponInfoBean info : myCouponNorMembers) {
            if (StringUtils.isEmpty(info.getUcouponId())
                    && !isReceivedCouponId(info.getCouponId())) {
                if (recordCoupon == null) {
                    recordCoupon = info;
                } else if (info.getFee() > recordCoupon.getFee()) {
                    recordCoupon = info;
                }
            }
        }
        mRecordCouponSecond = recordCoupon;
    }

    private void showDetain() {
        GoodsInfoBean goodsInfoBean = null;
        CouponInfoBean myCoupon = null;
        // The popup is built around the first listed item that has a coupon; with none, the screen
        // closes.
        for (GoodsInfoBean item : mAdapter.getData()) {
            CouponInfoBean coupon = mAdapter.getMyCoupon(item);
            if (coupon != null) {
                goodsInfoBean = item;
                myCoupon = coupon;
                break;
            }
        }
        if (goodsInfoBean == null || myCoupon == null) {
            finishActivity();
        } else {
            // The second coupon is passed only when this item isMatch accepts it.
            if (goodsInfoBean.isMatch(mRecordCouponSecond)) {
                detainPayPopup = new DetainVipPayPopup(aty, goodsInfoBean, myCoupon, mRecordCouponSecond);
            } else {
                detainPayPopup = new DetainVipPayPopup(aty, goodsInfoBean, myCoupon, null);
            }
            // The popup cannot be dragged or dismissed by an outside touch or the back key, so it
            // closes through its own controls or when stopServer dismisses it.
            new XPopup.Builder(aty)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(detainPayPopup)
                    .show();
        }
    }

    /**
     * Ticks every 61 ms and subtracts 61 from recordTime each time, so the shown countdown follows
     * elapsed time; once it drops below zero it stops and clears the coupon.
     */
    private class MyDeskRunnable implements Runnable {
        @Override
        public void run() {
            recordTime -= 61;
            if (recordTime < 0) {
                recordTime = 0;
                stopServer();
            } else {
                setCountDown();
                mHandler.postDelayed(this, 61);
            }
        }
    }

    /**
     * Only one countdown runs at a time; the first tick is posted with no delay.
     */
    public void startServer() {
        if (mDeskRun != null) {
            return;
        }
        if (mDeskRun == null) {
            mDeskRun = new MyDeskRunnable();
        }
        mHandler.postDelayed(mDeskRun, 0);
    }

    /**
     * Removes pending ticks, pushes one last countdown update, and clears the coupon through
     * setCoupon. Called at expiry and from onDestroy.
     */
    public void stopServer() {
        if (mDeskRun != null) {
            mHandler.removeCallbacks(mDeskRun);
        }
        mDeskRun = null;
        setCountDown();
        mMyCoupons.clear();
        setCoupon();
        if (detainPayPopup != null && detainPayPopup.isShow()) {
            detainPayPopup.dismiss();
        }
    }

    private void setCountDown() {
        // Posted rather than run inline, so the popup is updated on the handler's thread after the
        // current tick finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String str = TimeUtil.millsToString(recordTime);
                String[] arr = str.split(":");
                if (detainPayPopup != null && detainPayPopup.isShow()) {
                    // Expects TimeUtil.millsToString to give at least four colon-separated fields;
                    // the popup is only updated while it is showing.
                    detainPayPopup.setCountDown(arr[0] + "", arr[1] + "", arr[2] + "", arr[3] + "");
                }
            }
        });
    }

    /**
     * 重写返回键,非会员时弹出挽留弹窗
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity stays open behind the retention
        // popup.
        if (keyCode == KeyEvent.KEYCODE_BACK && !MemberSanUtil.isMember() && mAdapter.getItemCount() > 0) {
            showDetain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views after destruction.
        stopServer();
    }

    @Override
    protected boolean isOpenLoadUser() {
        return true;
    }

    @Override
    protected boolean isStatusBarVisible() {
        return false;
    }

    @Override
    protected int loadView() {
        return R.layout.activity_vip_centre;
    }
}
