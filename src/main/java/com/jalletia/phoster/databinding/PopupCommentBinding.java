/*
 * Binds the popup_comment layout, a LinearLayout root with a button, an ImageView and one
 * TextView. Both inflate overloads go through bind, which stops at the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupCommentBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound to the resource id tv_comment_1, whose underscore before the digit does not appear in
   * the field name.
   */
  @NonNull
  public final TextView tvComment1;

  private PopupCommentBinding(@NonNull LinearLayout rootView, @NonNull Button btnComment,
      @NonNull ImageView ivClose, @NonNull TextView tvComment1) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.ivClose = ivClose;
    this.tvComment1 = tvComment1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly
    // after inflating unattached.
    View root = inflater.inflate(R.layout.popup_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Checks btn_comment, then iv_close, then tv_comment_1; the first one missing decides which id
    // the error names.
    missingId: {
      id = R.id.btn_comment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_comment_1;
      TextView tvComment1 = rootView.findViewById(id);
      if (tvComment1 == null) {
        break missingId;
      }

      return new PopupCommentBinding((LinearLayout) rootView, btnComment, ivClose, tvComment1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
