/*
 * Holds typed references to the views of the activity_vip_centre layout, so the VIP screen reaches
 * them without its own lookups. inflate builds the layout and passes the root to bind. bind finds
 * each required view by id in a fixed order. It either returns a binding holding all twelve or
 * throws naming the first one absent. getRoot hands back the layout root for the caller to show.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_vip_centre: banner, goods list, coupon, pay method and buy button.
 */
public final class ActivityVipCentreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RecyclerView rvGood;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyClause;

  @NonNull
  public final TextView tvCouponRemind;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvRemind;

  /**
   * Private, so a binding only comes from bind, which has checked that every view is present; the
   * views are stored as found and never replaced.
   */
  private ActivityVipCentreBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutCoupon,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull RecyclerView rvGood,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyClause, @NonNull TextView tvCouponRemind,
      @NonNull TextView tvCouponTime, @NonNull TextView tvGoLogin, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivClose = ivClose;
    this.layoutCoupon = layoutCoupon;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rvGood = rvGood;
    this.tvBuy = tvBuy;
    this.tvBuyClause = tvBuyClause;
    this.tvCouponRemind = tvCouponRemind;
    this.tvCouponTime = tvCouponTime;
    this.tvGoLogin = tvGoLogin;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means this always returns the
    // layout root itself, not the parent, while the parent still supplies the layout params; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_vip_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCentreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id; findViewById searches the root and all its descendants.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      ConstraintLayout layoutCoupon = rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = rootView.findViewById(id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rv_good;
      RecyclerView rvGood = rootView.findViewById(id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_clause;
      TextView tvBuyClause = rootView.findViewById(id);
      if (tvBuyClause == null) {
        break missingId;
      }

      id = R.id.tv_coupon_remind;
      TextView tvCouponRemind = rootView.findViewById(id);
      if (tvCouponRemind == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityVipCentreBinding((ConstraintLayout) rootView, banner, ivClose,
          layoutCoupon, rbAlipay, rbWechat, rvGood, tvBuy, tvBuyClause, tvCouponRemind,
          tvCouponTime, tvGoLogin, tvRemind);
    }
    // getResourceName yields the full name, for example com.jalletia.phoster:id/tv_buy when tv_buy
    // is the first one missing, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
