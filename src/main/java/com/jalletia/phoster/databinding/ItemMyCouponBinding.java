/*
 * Binds the item_my_coupon layout, rooted at a RelativeLayout, to a ConstraintLayout and two
 * TextViews found by ID. The inflate overloads inflate the layout, add it to parent only on
 * request, and call bind. bind checks layout_coupon, tv_coupon_remind and tv_coupon_time in that
 * order. The first lookup that returns null ends the search, and its ID's resource name is placed
 * in a NullPointerException.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class ItemMyCouponBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout layoutCoupon;

    @NonNull
    public final TextView tvCouponRemind;

    @NonNull
    public final TextView tvCouponTime;

    private ItemMyCouponBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout layoutCoupon, @NonNull TextView tvCouponRemind,
            @NonNull TextView tvCouponTime) {
        this.rootView = rootView;
        this.layoutCoupon = layoutCoupon;
        this.tvCouponRemind = tvCouponRemind;
        this.tvCouponTime = tvCouponTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so the call returns the item root rather than parent;
        // parent's layout parameters still apply to that root.
        View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCouponBinding bind(@NonNull View rootView) {
        // Tracks the last looked-up ID; for example, if tv_coupon_remind is missing, id stays
        // R.id.tv_coupon_remind and tv_coupon_time is never searched.
        int id;
        missingId: {
            id = R.id.layout_coupon;
            ConstraintLayout layoutCoupon = rootView.findViewById(id);
            if (layoutCoupon == null) {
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

            // All three lookups succeeded at this point; the root cast throws ClassCastException
            // if the root of item_my_coupon is not a RelativeLayout.
            return new ItemMyCouponBinding((RelativeLayout) rootView, layoutCoupon, tvCouponRemind,
                    tvCouponTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
