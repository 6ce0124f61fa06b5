/*
 * Binds seven views of the popup_save_share layout, among them a nested ConstraintLayout and two
 * RadioButtons, to final fields alongside the root. inflate creates the view tree and passes the
 * root to bind. bind looks up cl_bottom, ll_type, rb_jpg, rb_png, tv_download1, tv_download2 and
 * tv_title in order, then calls the private constructor. The first missing id ends the process
 * with a NullPointerException that names it.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupSaveShareBinding implements ViewBinding {
  /**
   * The top-level view given to bind; unlike clBottom, which is a ConstraintLayout found inside
   * it, this is the tree's root and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbJpg;

  @NonNull
  public final RadioButton rbPng;

  @NonNull
  public final TextView tvDownload1;

  @NonNull
  public final TextView tvDownload2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called solely from bind after each lookup has returned a non-null view.
   */
  private PopupSaveShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull LinearLayout llType, @NonNull RadioButton rbJpg,
      @NonNull RadioButton rbPng, @NonNull TextView tvDownload1, @NonNull TextView tvDownload2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.llType = llType;
    this.rbJpg = rbJpg;
    this.rbPng = rbPng;
    this.tvDownload1 = tvDownload1;
    this.tvDownload2 = tvDownload2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSaveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent then decides whether addView runs,
    // which throws a NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.popup_save_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSaveShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. If rb_png is absent while rb_jpg exists, id ends at
    // R.id.rb_png, the block is left, and tv_download1 onward are not searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rb_jpg;
      RadioButton rbJpg = rootView.findViewById(id);
      if (rbJpg == null) {
        break missingId;
      }

      id = R.id.rb_png;
      RadioButton rbPng = rootView.findViewById(id);
      if (rbPng == null) {
        break missingId;
      }

      id = R.id.tv_download1;
      TextView tvDownload1 = rootView.findViewById(id);
      if (tvDownload1 == null) {
        break missingId;
      }

      id = R.id.tv_download2;
      TextView tvDownload2 = rootView.findViewById(id);
      if (tvDownload2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new PopupSaveShareBinding((ConstraintLayout) rootView, clBottom, llType, rbJpg, rbPng,
          tvDownload1, tvDownload2, tvTitle);
    }
    // The message uses the resource name of the first missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
