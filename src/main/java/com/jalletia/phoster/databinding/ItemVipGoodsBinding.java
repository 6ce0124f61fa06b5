/*
 * Binds the item_vip_goods layout, a LinearLayout root with seven required child views (text
 * views, a LinearLayout and a RelativeLayout), into final fields. Callers inflate through either
 * inflate overload or pass an existing tree to bind. Both paths end in bind, which looks the
 * children up in a fixed order and throws a NullPointerException naming the first absent id. Once
 * built, the binding only holds references and does no further lookups.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class ItemVipGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivHot;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final RelativeLayout rlGood;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldFee;

  private ItemVipGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView ivHot,
      @NonNull LinearLayout llFee, @NonNull RelativeLayout rlGood, @NonNull TextView tvFee,
      @NonNull TextView tvFeePrice, @NonNull TextView tvName, @NonNull TextView tvOldFee) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.llFee = llFee;
    this.rlGood = rlGood;
    this.tvFee = tvFee;
    this.tvFeePrice = tvFeePrice;
    this.tvName = tvName;
    this.tvOldFee = tvOldFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build the root's layout params for that container,
    // even though attaching waits for the addView call below.
    View root = inflater.inflate(R.layout.item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in field order, so when several ids are absent only the first is reported.
    // For example, with tv_fee and tv_name both missing, the block exits at tv_fee and the message
    // names tv_fee.
    missingId: {
      id = R.id.iv_hot;
      TextView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ll_fee;
      LinearLayout llFee = rootView.findViewById(id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.rl_good;
      RelativeLayout rlGood = rootView.findViewById(id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_price;
      TextView tvFeePrice = rootView.findViewById(id);
      if (tvFeePrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_fee;
      TextView tvOldFee = rootView.findViewById(id);
      if (tvOldFee == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemVipGoodsBinding((LinearLayout) rootView, ivHot, llFee, rlGood, tvFee,
          tvFeePrice, tvName, tvOldFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
