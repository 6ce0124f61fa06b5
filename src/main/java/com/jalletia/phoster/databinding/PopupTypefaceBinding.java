/*
 * Binds the popup_typeface layout: close and confirm images, a container and a RecyclerView, with
 * the root as a ConstraintLayout. The inflate overloads produce the tree and call bind. bind finds
 * the four children by id and either returns a populated instance or throws, naming the first id
 * it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupTypefaceBinding implements ViewBinding {
  /**
   * Private root field; getRoot returns it as ConstraintLayout.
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
  public final RecyclerView rvTypeface;

  private PopupTypefaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOk, @NonNull LinearLayout main, @NonNull RecyclerView rvTypeface) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.main = main;
    this.rvTypeface = rvTypeface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than done by the inflater.
    View root = inflater.inflate(R.layout.popup_typeface, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTypefaceBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by a break skips the constructor call; id then holds the failed lookup's
    // id.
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

      id = R.id.rv_typeface;
      RecyclerView rvTypeface = (RecyclerView) rootView.findViewById(id);
      if (rvTypeface == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which keeps the @NonNull fields
      // true.
      return new PopupTypefaceBinding((ConstraintLayout) rootView, ivClose, ivOk, main, rvTypeface);
    }
    // For example, with rv_typeface absent and the other three present, the message ends with the
    // rv_typeface resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
