/*
 * Binds the popup_contact_service layout, whose LinearLayout root holds a LinearLayout, two
 * ImageViews, a plain View and two TextViews. bind looks up six children by id and also stores the
 * root itself as linearRoot, so linearRoot and getRoot() are the same object. Either inflate
 * overload leads to bind. Any absent child stops it with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupContactServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWx;

  /**
   * Looked up as a plain View, so any widget type with id line satisfies the binding.
   */
  @NonNull
  public final View line;

  /**
   * Never looked up by id: bind assigns the root view here, so it refers to the same view as
   * rootView under a second name.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  private PopupContactServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ImageView imgClose, @NonNull ImageView imgWx,
      @NonNull View line, @NonNull LinearLayout linearRoot, @NonNull TextView tvTitle,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.imgWx = imgWx;
    this.line = line;
    this.linearRoot = linearRoot;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does so only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContactServiceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break out to the error path. Its cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      return new PopupContactServiceBinding((LinearLayout) rootView, clContent, imgClose, imgWx,
          line, linearRoot, tvTitle, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
