/*
 * Holds typed references to the eight views of popup_customcolor: the colour slider, the
 * ColorPlateView and its cursor, the close and OK buttons, the inner LinearLayout main, and the
 * alpha SeekBar with its progress text. inflate creates the layout and passes the root to bind.
 * bind looks each view up by id in a fixed order and returns a binding only when all are found,
 * else throws naming the first id absent.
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
import com.jalletia.phoster.ui.view.ColorPlateView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Binding for popup_customcolor (the editor's custom text colour panel with its alpha bar).
 */
public final class PopupCustomcolorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSeekBar colorSlider;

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

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so callers get a binding only through bind, whose checks make every stored view
   * non-null.
   */
  private PopupCustomcolorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSeekBar colorSlider, @NonNull ColorPlateView colorView,
      @NonNull ImageView ivClose, @NonNull ImageView ivOk, @NonNull LinearLayout main,
      @NonNull ImageView plateCursor, @NonNull SeekBar sbAlpha, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.colorSlider = colorSlider;
    this.colorView = colorView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.plateCursor = plateCursor;
    this.sbAlpha = sbAlpha;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomcolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root keeps the return value the layout root in both
    // cases; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_customcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomcolorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block: any failed lookup breaks out past the return, leaving id set to the view
    // not found, for the error below.
    missingId: {
      id = R.id.color_slider;
      ColorSeekBar colorSlider = rootView.findViewById(id);
      if (colorSlider == null) {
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

      // main must resolve to a LinearLayout, a view apart from the ConstraintLayout root.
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

      // sbAlpha and tvProgress are the two views this popup has beyond the background colour
      // popup's set.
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

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new PopupCustomcolorBinding((ConstraintLayout) rootView, colorSlider, colorView,
          ivClose, ivOk, main, plateCursor, sbAlpha, tvProgress);
    }
    // getResourceName gives the full name, for example com.jalletia.phoster:id/sb_alpha if
    // sb_alpha is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
