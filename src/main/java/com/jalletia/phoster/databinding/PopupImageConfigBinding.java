/*
 * Holds typed references to four views of the popup_image_config layout, found under its
 * ConstraintLayout root. Both inflate overloads build the view tree and delegate to bind. bind
 * checks iv_image, ll_alpha, ll_crop and main in that order before calling the private
 * constructor. It throws a NullPointerException naming the first id it cannot find.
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

public final class PopupImageConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAlpha;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout main;

  /**
   * Called only from bind once each lookup has produced a view; it does no checks of its own.
   */
  private PopupImageConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llAlpha, @NonNull LinearLayout llCrop, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAlpha = llAlpha;
    this.llCrop = llCrop;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the root is added afterwards,
    // and that throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popup_image_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if iv_image is found but ll_alpha is not, id is left at R.id.ll_alpha and the
    // block is exited. The message then names ll_alpha, while ll_crop and main go unchecked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_alpha;
      LinearLayout llAlpha = rootView.findViewById(id);
      if (llAlpha == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = rootView.findViewById(id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must also be a ConstraintLayout, or this
      // cast throws.
      return new PopupImageConfigBinding((ConstraintLayout) rootView, ivImage, llAlpha, llCrop,
          main);
    }
    // The name comes from the id of the lookup that failed, not from any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
