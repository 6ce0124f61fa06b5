/*
 * Wraps the popup_last_login layout in an object with one final field per named view: three
 * ImageViews, a LinearLayout and seven TextViews under a ConstraintLayout root. Either inflate
 * overload inflates the layout and forwards the root to bind. bind resolves the eleven ids one
 * after another and builds the binding only when none is missing. A missing id ends the lookups
 * and becomes a NullPointerException whose message carries that id's resource name, so callers see
 * either a complete binding or an exception.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupLastLoginBinding implements ViewBinding {
  /**
   * The view bind received, kept private and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvLastWay;

  @NonNull
  public final TextView tvLogin1;

  @NonNull
  public final TextView tvLogin2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the fields in the same order bind looks them up; it relies on bind to pass only
   * non-null views.
   */
  private PopupLastLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull LinearLayout llBottom,
      @NonNull TextView tvFastLogin, @NonNull TextView tvLastWay, @NonNull TextView tvLogin1,
      @NonNull TextView tvLogin2, @NonNull TextView tvName, @NonNull TextView tvSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.llBottom = llBottom;
    this.tvFastLogin = tvFastLogin;
    this.tvLastWay = tvLastWay;
    this.tvLogin1 = tvLogin1;
    this.tvLogin2 = tvLogin2;
    this.tvName = tvName;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent decides whether addView runs next, and a
    // true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.popup_last_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLastLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first absent id wins. If both tv_name and tv_title are missing, the exception names
    // tv_name, because the block is left before tv_title is searched.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_fast_login;
      TextView tvFastLogin = rootView.findViewById(id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_last_way;
      TextView tvLastWay = rootView.findViewById(id);
      if (tvLastWay == null) {
        break missingId;
      }

      id = R.id.tv_login_1;
      TextView tvLogin1 = rootView.findViewById(id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_login_2;
      TextView tvLogin2 = rootView.findViewById(id);
      if (tvLogin2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all eleven views are found, so a non-ConstraintLayout root
      // raises a ClassCastException instead of the missing-view error.
      return new PopupLastLoginBinding((ConstraintLayout) rootView, checkbox, ivClose, ivHead,
          llBottom, tvFastLogin, tvLastWay, tvLogin1, tvLogin2, tvName, tvSwitch, tvTitle);
    }
    // The id left from the failed lookup is resolved to its resource name and appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
