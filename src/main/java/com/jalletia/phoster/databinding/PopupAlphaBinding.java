/*
 * Binds the popup_alpha layout, a ConstraintLayout root with two ImageViews, a LinearLayout, a
 * SeekBar and a TextView, into final fields. Both inflate overloads build the tree and hand it to
 * bind. bind looks up each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupAlphaBinding implements ViewBinding {
  /**
   * The root as inflated or as passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final TextView tvProgress;

  private PopupAlphaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOk, @NonNull LinearLayout main, @NonNull SeekBar sbAlpha,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.sbAlpha = sbAlpha;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the layout params here. Adding to it happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlphaBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookup order is iv_close, iv_ok, main, sb_alpha, tv_progress. If both main and tv_progress
    // are absent, the error names main, because the block exits at the first failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      SeekBar sbAlpha = rootView.findViewById(id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new PopupAlphaBinding((ConstraintLayout) rootView, ivClose, ivOk, main, sbAlpha,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
