/*
 * Holds typed references to the six views of popup_custom_bg: the colour slider, the
 * ColorPlateView, its cursor image, the close and OK buttons and the inner LinearLayout named
 * main. bind finds them by id in that order and returns a binding only if all are present,
 * otherwise it throws naming the first one absent. inflate builds the layout and delegates to
 * bind.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;
import com.jalletia.phoster.ui.view.ColorPlateView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Binding for popup_custom_bg (the editor's custom background colour panel).
 */
public final class PopupCustomBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSeekBar bgSlider;

  @NonNull
  public final ColorPlateView colorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView plateCursor;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private PopupCustomBgBinding(@NonNull ConstraintLayout rootView, @NonNull ColorSeekBar bgSlider,
      @NonNull ColorPlateView colorView, @NonNull ImageView ivClose, @NonNull ImageView ivOk,
      @NonNull LinearLayout main, @NonNull ImageView plateCursor) {
    this.rootView = rootView;
    this.bgSlider = bgSlider;
    this.colorView = colorView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.plateCursor = plateCursor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout root even when attached, because the view is added to the
    // parent separately; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_custom_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: bg_slider is checked
    // first and plate_cursor last.
    missingId: {
      id = R.id.bg_slider;
      ColorSeekBar bgSlider = rootView.findViewById(id);
      if (bgSlider == null) {
        break missingId;
      }

      id = R.id.color_view;
      ColorPlateView colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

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

      // main is a LinearLayout, a view distinct from the ConstraintLayout root.
      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.plate_cursor;
      ImageView plateCursor = rootView.findViewById(id);
      if (plateCursor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new PopupCustomBgBinding((ConstraintLayout) rootView, bgSlider, colorView, ivClose,
          ivOk, main, plateCursor);
    }
    // The message carries the full resource name, such as com.jalletia.phoster:id/iv_ok when iv_ok
    // is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
