/*
 * Binds the popup_textspace layout, whose children are close and confirm images, a container, two
 * SeekBars with ids sb_line_space and sb_word_space, and two progress text views. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing root to bind. Both
 * paths finish in bind, which looks up seven ids in order. It then builds the instance, or throws
 * naming the first absent id.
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

public final class PopupTextspaceBinding implements ViewBinding {
  /**
   * Root kept private; getRoot is the only way out and returns it typed as ConstraintLayout.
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
  public final SeekBar sbLineSpace;

  @NonNull
  public final SeekBar sbWordSpace;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private PopupTextspaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOk, @NonNull LinearLayout main, @NonNull SeekBar sbLineSpace,
      @NonNull SeekBar sbWordSpace, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.sbLineSpace = sbLineSpace;
    this.sbWordSpace = sbWordSpace;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.popup_textspace, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextspaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so only one absent id is ever reported
    // even if several are absent.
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

      id = R.id.sb_line_space;
      SeekBar sbLineSpace = (SeekBar) rootView.findViewById(id);
      if (sbLineSpace == null) {
        break missingId;
      }

      id = R.id.sb_word_space;
      SeekBar sbWordSpace = (SeekBar) rootView.findViewById(id);
      if (sbWordSpace == null) {
        break missingId;
      }

      id = R.id.tv_progress1;
      TextView tvProgress1 = (TextView) rootView.findViewById(id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = (TextView) rootView.findViewById(id);
      if (tvProgress2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other type throws ClassCastException
      // after all seven children were found.
      return new PopupTextspaceBinding((ConstraintLayout) rootView, ivClose, ivOk, main, sbLineSpace,
          sbWordSpace, tvProgress1, tvProgress2);
    }
    // Reached only through a break: for instance, with sb_word_space absent, id still equals
    // R.id.sb_word_space here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
