/*
 * Exposes five views of the popup_material layout as final fields beside its ConstraintLayout
 * root. Either inflate call inflates the layout, optionally adds it to a parent, and then hands
 * the root to bind. bind locates btn_phone_gallery, iv_close, main, materialTabLayout and
 * vp_material in that sequence and only then builds the binding. Any missing id aborts with a
 * NullPointerException naming that id.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalletia.phoster.R;

/**
 * 素材-素材弹窗
 */
public final class PopupMaterialBinding implements ViewBinding {
  /**
   * Same object that bind was given, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPhoneGallery;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SlidingTabLayout materialTabLayout;

  @NonNull
  public final ViewPager vpMaterial;

  /**
   * Only bind constructs this class, so fields are never null after construction.
   */
  private PopupMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPhoneGallery,
      @NonNull ImageView ivClose, @NonNull LinearLayout main,
      @NonNull SlidingTabLayout materialTabLayout, @NonNull ViewPager vpMaterial) {
    this.rootView = rootView;
    this.btnPhoneGallery = btnPhoneGallery;
    this.ivClose = ivClose;
    this.main = main;
    this.materialTabLayout = materialTabLayout;
    this.vpMaterial = vpMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params derived from a parent for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView runs
    // explicitly and needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a null result, id still holds the id just searched. So if materialTabLayout is missing,
    // the message names it and vp_material is never looked up.
    missingId: {
      id = R.id.btn_phone_gallery;
      Button btnPhoneGallery = rootView.findViewById(id);
      if (btnPhoneGallery == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.materialTabLayout;
      SlidingTabLayout materialTabLayout = rootView.findViewById(id);
      if (materialTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_material;
      ViewPager vpMaterial = rootView.findViewById(id);
      if (vpMaterial == null) {
        break missingId;
      }

      // The root cast is the last step, done only after all five views are present.
      return new PopupMaterialBinding((ConstraintLayout) rootView, btnPhoneGallery, ivClose, main,
          materialTabLayout, vpMaterial);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
