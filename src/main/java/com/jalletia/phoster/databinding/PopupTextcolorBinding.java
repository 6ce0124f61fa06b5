/*
 * Wraps the popup_textcolor layout so callers can reach its nine child views through typed final
 * fields instead of repeated lookups. These are a tab strip, a color list, an alpha seek bar,
 * close and confirm images, a container and three text views. Both inflate overloads end in bind,
 * which looks each child up by id from the root in a fixed order. bind then either builds the
 * object through the private constructor or throws, naming the first id it could not find. Because
 * the constructor is private and only bind calls it, every field is non-null once an instance
 * exists.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.jalletia.phoster.R;

public final class PopupTextcolorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout colorTabLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final TextView tvClearStroke;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvProgress;

  private PopupTextcolorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout colorTabLayout, @NonNull ImageView ivClose, @NonNull ImageView ivOk,
      @NonNull LinearLayout main, @NonNull RecyclerView rvColor, @NonNull SeekBar sbAlpha,
      @NonNull TextView tvClearStroke, @NonNull TextView tvCustom, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.colorTabLayout = colorTabLayout;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.rvColor = rvColor;
    this.sbAlpha = sbAlpha;
    this.tvClearStroke = tvClearStroke;
    this.tvCustom = tvCustom;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextcolorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so a caller that adds this root to a container later gets that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and attach is always
    // false here; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.popup_textcolor, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextcolorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it at the first id that was not
    // found.
    int id;
    // Each lookup leaves this labeled block on a null result and skips the return; reaching the
    // end of the block means all nine views were found.
    missingId: {
      id = R.id.colorTabLayout;
      CommonTabLayout colorTabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (colorTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // For example, if colorTabLayout and iv_close are present but iv_ok is absent, the break
      // happens with id equal to R.id.iv_ok, and the exception names iv_ok rather than any later
      // id.
      id = R.id.iv_ok;
      ImageView ivOk = (ImageView) rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = (LinearLayout) rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = (RecyclerView) rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      SeekBar sbAlpha = (SeekBar) rootView.findViewById(id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.tv_clear_stroke;
      TextView tvClearStroke = (TextView) rootView.findViewById(id);
      if (tvClearStroke == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = (TextView) rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child exists.
      return new PopupTextcolorBinding((ConstraintLayout) rootView, colorTabLayout, ivClose, ivOk,
          main, rvColor, sbAlpha, tvClearStroke, tvCustom, tvProgress);
    }
    // getResourceName returns the package:type/entry form, so the message shows a readable id name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
