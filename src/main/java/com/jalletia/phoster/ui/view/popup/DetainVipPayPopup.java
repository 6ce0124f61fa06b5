/*
 * Shows a full-screen VIP purchase offer with a countdown to a coupon's expiry. onCreate binds the
 * views, fills each price line from the goods amount minus a coupon fee, and starts the countdown
 * only when a first coupon is given and the popup sits on MainActivity. The countdown runs on one
 * Handler: startServer posts MyDeskRunnable, which subtracts 61 ms from mills and reposts itself
 * every 61 ms until mills drops below zero and the popup dismisses itself. onDismiss calls
 * stopServer, which removes the pending tick. Buying and closing act on a VipCentreActivity host.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.jalletia.phoster.R;
import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.VipCentreActivity;
import com.jalletia.phoster.utils.TimeUtil;
import com.mivetec.jar.uitls.CurrencySanMoney;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;

public class DetainVipPayPopup extends FullScreenPopupView {

    private ConstraintLayout cl_fee_layout;
    private ImageView iv_dot_2;
    private ConstraintLayout cl_next_layout;

    private TextView tv_old_fee;//原来的费用 +划线

    private TextView tv_old_fee_2;
    private TextView tv_fee;//费用
    private TextView tv_next_fee;//费用 -划线
    private TextView tv_later_fee;//后续费用
    private TextView tv_next_text;//下次购买提示文本

    private TextView tv_price;
    private TextView tv_down;//下单节约
    private TextView tv_downtime_hour;//倒计时小时时分秒毫秒
    private TextView tv_downtime_min;
    private TextView tv_downtime_second;
    private TextView tv_downtime_mill;
    private TextView tv_text_fee;
    private RadioButton rb_wechat;
    private RadioButton rb_alipay;
    private ImageView iv_buy;

    /**
     * Created on the constructing thread; it carries both the countdown ticks and the text
     * refreshes posted by the private setCountDown.
     */
    private Handler mHandler = new Handler();
    /**
     * Non-null only while a countdown is scheduled; startServer checks it to avoid posting a
     * second ticker.
     */
    private MyDeskRunnable mDeskRun;
    /**
     * Milliseconds left until the first coupon expires; clamped to 0 when it runs out.
     */
    private long mills = 0;//倒计时时间
    private GoodsInfoBean goodsInfoBean;//当前选择参数
    private CouponInfoBean couponInfoBean;//当前选择优惠卷
    /**
     * Optional second coupon; when present the layout shows a follow-on price line and the
     * next-purchase countdown text.
     */
    private CouponInfoBean couponSecond;//当前选择优惠卷

    /**
     * Leaves couponSecond null, so the follow-on price rows stay hidden.
     */
    public DetainVipPayPopup(@NonNull Context context, GoodsInfoBean goodsInfoBean, CouponInfoBean couponInfoBean) {
        super(context);
        this.goodsInfoBean = goodsInfoBean;
        this.couponInfoBean = couponInfoBean;
        couponSecond=null;
    }

    public DetainVipPayPopup(@NonNull Context context, GoodsInfoBean goodsInfoBean, CouponInfoBean couponInfoBean, CouponInfoBean couponSecond) {
        super(context);
        this.goodsInfoBean = goodsInfoBean;
        this.couponInfoBean = couponInfoBean;
        this.couponSecond=couponSecond;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_detain_vip_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_old_fee=findViewById(R.id.tv_old_fee);
        tv_old_fee_2=findViewById(R.id.tv_old_fee_2);
        tv_fee=findViewById(R.id.tv_fee);
        tv_price=findViewById(R.id.tv_price);
        tv_down=findViewById(R.id.tv_down);
        tv_downtime_hour=findViewById(R.id.tv_downtime_hour);
        tv_downtime_min=findViewById(R.id.tv_downtime_min);
        tv_downtime_second=findViewById(R.id.tv_downtime_second);
        tv_downtime_mill=findViewById(R.id.tv_downtime_mill);
        tv_text_fee=findViewById(R.id.tv_text_fee);
        rb_wechat=findViewById(R.id.rb_wechat);
        rb_alipay=findViewById(R.id.rb_alipay);
        iv_buy=findViewById(R.id.iv_buy);

        cl_fee_layout=findViewById(R.id.cl_fee_layout);
        iv_dot_2=findViewById(R.id.iv_dot_2);
        cl_next_layout=findViewById(R.id.cl_next_layout);
        tv_next_fee=findViewById(R.id.tv_next_fee);
        tv_later_fee=findViewById(R.id.tv_later_fee);
        tv_next_text=findViewById(R.id.tv_next_text);

        // Each display line passes a raw amount as a string to CurrencySanMoney.returnIntFen2Yuan;
        // all subtraction is done on the raw amounts before that conversion.
        tv_old_fee.setText(CurrencySanMoney.returnIntFen2Yuan(goodsInfoBean.getAmount()+""));
        tv_old_fee_2.setText(CurrencySanMoney.returnIntFen2Yuan(goodsInfoBean.getAmount()+""));
        tv_later_fee.setText(CurrencySanMoney.returnIntFen2Yuan(goodsInfoBean.getAmount()+"")+"元");
        // With a second coupon the follow-on rows show amount minus its fee, e.g. amount 3000 and
        // fee 1000 format 2000; without one, the text line falls back to the full amount.
        if(couponSecond!=null){
            cl_fee_layout.setVisibility(View.VISIBLE);
            cl_next_layout.setVisibility(View.VISIBLE);
            iv_dot_2.setVisibility(View.VISIBLE);
            tv_fee.setText(CurrencySanMoney.returnIntFen2Yuan((goodsInfoBean.getAmount()-couponSecond.getFee())+""));
            tv_text_fee.setText("后使用优惠价\u00a5"+CurrencySanMoney.returnIntFen2Yuan((goodsInfoBean.getAmount()-couponSecond.getFee())+"")+"/永久！");
            tv_next_fee.setText(CurrencySanMoney.returnIntFen2Yuan((goodsInfoBean.getAmount()-couponSecond.getFee())+"")+"元");
        }else {
            cl_fee_layout.setVisibility(View.GONE);
            cl_next_layout.setVisibility(View.GONE);
            iv_dot_2.setVisibility(View.GONE);
            tv_text_fee.setText("后使用优惠价\u00a5"+CurrencySanMoney.returnIntFen2Yuan(goodsInfoBean.getAmount()+"")+"/永久！");
        }


        String money;
        if (couponInfoBean!=null){
            money=CurrencySanMoney.returnIntFen2Yuan((goodsInfoBean.getAmount()-couponInfoBean.getFee())+"");
            // amount - amount + fee reduces to the coupon fee, so the saving line shows the fee;
            // in the no-coupon branch it reduces to 0.
            tv_down.setText(CurrencySanMoney.returnIntFen2Yuan((goodsInfoBean.getAmount()-goodsInfoBean.getAmount()+couponInfoBean.getFee())+""));
        }else {
            money=CurrencySanMoney.returnIntFen2Yuan(goodsInfoBean.getAmount()+"");
            tv_down.setText(CurrencySanMoney.returnIntFen2Yuan((goodsInfoBean.getAmount()-goodsInfoBean.getAmount())+""));
        }
        tv_price.setText(money);

        // The countdown follows the first coupon's expiry date, parsed by TimeUtils.string2Millis;
        // if that time has already passed, the popup closes at once without starting the ticker.
        if (couponInfoBean!=null&&getContext() instanceof MainActivity){
            mills=TimeUtils.string2Millis(couponInfoBean.getExpireDate())-System.currentTimeMillis();
            if (mills>0){
                startServer();
            }else {
                mills=0;
                dismiss();
            }
        }

        iv_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase is handed to the host only when it is a VipCentreActivity, along
                // with whether the WeChat button is checked; on any other host this tap does
                // nothing.
                if (goodsInfoBean != null && getContext() instanceof  VipCentreActivity) {
                    ((VipCentreActivity) getContext()).buyVip(goodsInfoBean, couponInfoBean,rb_wechat.isChecked());
                    dismiss();
                }
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a VipCentreActivity host, closing the offer also finishes that activity.
                dismiss();
                if (getContext() instanceof VipCentreActivity){
                    ((Activity)getContext()).finish();
                }
            }
        });
    }


    /**
     * Public variant taking preformatted parts; each view is null-checked because the views exist
     * only after onCreate. The next-purchase text gets hours, minutes and seconds only when a
     * second coupon is present.
     */
    public void setCountDown(String mHour, String mMinute, String mSecond, String mMillise) {
        if (tv_downtime_hour != null) {
            tv_downtime_hour.setText(mHour);
        }
        if (tv_downtime_min != null) {
            tv_downtime_min.setText(mMinute);
        }
        if (tv_downtime_second != null) {
            tv_downtime_second.setText(mSecond);
        }
        if (tv_downtime_mill != null) {
            tv_downtime_mill.setText(mMillise);
        }
        if (tv_next_text != null&&couponSecond!=null) {
            tv_next_text.setText(mHour +":"+mMinute+":"+mSecond);
        }
    }

    /**
     * A ticker already running is left alone, so repeated calls schedule one chain; the first tick
     * is posted with no delay.
     */
    public void startServer() {
        if (mDeskRun != null) {
            //服务已经启动
            return;
        }

        if (mDeskRun == null) {
            mDeskRun = new MyDeskRunnable();
        }

        mHandler.postDelayed(mDeskRun, 0);
    }

    /**
     * Cancels any pending tick, clears the ticker so startServer can run again, and redraws the
     * timer from the current mills.
     */
    public void stopServer() {
        if (null != mDeskRun) {
            mHandler.removeCallbacks(mDeskRun);
        }
        mDeskRun = null;
        setCountDown();

    }


    /**
     * 倒计时计时器
     */
    private class MyDeskRunnable implements Runnable {

        @Override
        public void run() {
            // Each tick subtracts the 61 ms it waits. With 1000 ms left, 16 ticks leave 24 and the
            // 17th goes negative, so mills is clamped to 0 and the popup dismisses.
            mills = mills - 61L;
            if (mills < 0) {
                mills = 0;
                dismiss();
            } else {
                setCountDown();
                mHandler.postDelayed(this, 61L);
            }
        }
    }

    /**
     * Posts the refresh through the Handler; the TimeUtil.millsToString result is split on ':' and
     * its first four parts fill the hour, minute, second and millisecond views, so that string
     * must yield at least four fields.
     */
    private void setCountDown() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final String[] split = TimeUtil.millsToString(mills).split(":");
                tv_downtime_hour.setText(""+split[0]);
                tv_downtime_min.setText(""+split[1]);
                tv_downtime_second.setText(""+split[2]);
                tv_downtime_mill.setText(""+split[3]);
            }
        });
    }



    /**
     * Stopping here removes the self-reposting tick so it is not left scheduled after the popup
     * closes.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        stopServer();
    }
}
