/*
 * Gives typed access to the five child views of the popup_textsize layout: close and confirm
 * images, a container, a RangeSeekBar and a progress text view. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves the children by id and returns an instance only
 * when all five are present; otherwise it throws with the absent id's name.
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

import com.jaygoo.widget.RangeSeekBar;
import com.jalletia.phoster.R;

public final class PopupTextsizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RangeSeekBar sbSize;

  @NonNull
  public final TextView tvProgress;

  private PopupTextsizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOk, @NonNull LinearLayout main, @NonNull RangeSeekBar sbSize,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.sbSize = sbSize;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_textsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextsizeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return, leaving id at the value that failed. The code after
    // the block turns that value into the message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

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

      // sb_size is cast to the RangeSeekBar from com.jaygoo.widget, so the view at that id must be
      // of that type or the cast throws ClassCastException.
      id = R.id.sb_size;
      RangeSeekBar sbSize = (RangeSeekBar) rootView.findViewById(id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new PopupTextsizeBinding((ConstraintLayout) rootView, ivClose, ivOk, main, sbSize,
          tvProgress);
    }
    // For example, a layout where the first four lookups succeed but tv_progress is absent reports
    // tv_progress here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
