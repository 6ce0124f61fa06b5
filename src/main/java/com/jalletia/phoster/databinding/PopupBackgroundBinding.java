/*
 * Binds the popup_background layout, a ConstraintLayout root with a CommonTabLayout, a button, an
 * ImageView, two LinearLayouts, two RecyclerViews and a TextView. Inflating and binding are
 * separate steps: the inflate overloads create the view tree and can add it to a parent, then bind
 * finds every child by id in a fixed order. A successful bind gives a binding whose eight public
 * view fields are all non-null. Any absent child stops it with a NullPointerException naming that
 * resource.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.jalletia.phoster.R;

public final class PopupBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.bgTabLayout, the one camel-case id in this layout, so any change to the id in
   * the layout must match this exact spelling.
   */
  @NonNull
  public final CommonTabLayout bgTabLayout;

  @NonNull
  public final Button btnPhoneGallery;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBgColor;

  @NonNull
  public final LinearLayout main;

  /**
   * One of two separate RecyclerViews, rv_background and rv_bg_color, each found by its own id.
   * Nothing here sets an adapter or layout manager on either one, so the caller must attach them.
   */
  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvBgColor;

  @NonNull
  public final TextView tvBgCustom;

  private PopupBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout bgTabLayout, @NonNull Button btnPhoneGallery,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBgColor, @NonNull LinearLayout main,
      @NonNull RecyclerView rvBackground, @NonNull RecyclerView rvBgColor,
      @NonNull TextView tvBgCustom) {
    this.rootView = rootView;
    this.bgTabLayout = bgTabLayout;
    this.btnPhoneGallery = btnPhoneGallery;
    this.ivClose = ivClose;
    this.llBgColor = llBgColor;
    this.main = main;
    this.rvBackground = rvBackground;
    this.rvBgColor = rvBgColor;
    this.tvBgCustom = tvBgCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the root is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBackgroundBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup exits the block with id set to the failing id. For example, a layout that
    // has bgTabLayout and btn_phone_gallery but lacks iv_close exits at the third check.
    missingId: {
      id = R.id.bgTabLayout;
      CommonTabLayout bgTabLayout = rootView.findViewById(id);
      if (bgTabLayout == null) {
        break missingId;
      }

      id = R.id.btn_phone_gallery;
      Button btnPhoneGallery = rootView.findViewById(id);
      if (btnPhoneGallery == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bg_color;
      LinearLayout llBgColor = rootView.findViewById(id);
      if (llBgColor == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = rootView.findViewById(id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_bg_color;
      RecyclerView rvBgColor = rootView.findViewById(id);
      if (rvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_bg_custom;
      TextView tvBgCustom = rootView.findViewById(id);
      if (tvBgCustom == null) {
        break missingId;
      }

      // The cast assumes the top element of popup_background is a ConstraintLayout.
      return new PopupBackgroundBinding((ConstraintLayout) rootView, bgTabLayout, btnPhoneGallery,
          ivClose, llBgColor, main, rvBackground, rvBgColor, tvBgCustom);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name, e.g. "Missing
    // required view with ID: com.jalletia.phoster:id/rv_bg_color".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
