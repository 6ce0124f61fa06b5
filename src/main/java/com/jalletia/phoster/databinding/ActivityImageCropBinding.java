/*
 * Binds the views of the activity_image_crop layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds twelve
 * child views by id and hands them with the root to the private constructor. The root must be a
 * LinearLayout and every listed id must resolve; otherwise bind throws instead of returning a
 * partial binding.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.jalletia.phoster.R;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same view object
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  /**
   * Crop view from the com.ypx.imagepicker library; freeCropView below is a different class with
   * the same simple name, so that one is written fully qualified to avoid an import clash.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final com.isseiaoki.simplecropview.CropImageView freeCropView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCropRatio;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRatio1;

  @NonNull
  public final TextView tvRatio2;

  @NonNull
  public final TextView tvRatio3;

  @NonNull
  public final TextView tvRatio4;

  @NonNull
  public final TextView tvRatio5;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null, so none of the public fields can hold null.
   */
  private ActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull CropImageView cropView,
      @NonNull com.isseiaoki.simplecropview.CropImageView freeCropView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCropRatio, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvComplete, @NonNull TextView tvRatio1, @NonNull TextView tvRatio2,
      @NonNull TextView tvRatio3, @NonNull TextView tvRatio4, @NonNull TextView tvRatio5) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.cropView = cropView;
    this.freeCropView = freeCropView;
    this.ivBack = ivBack;
    this.llCropRatio = llCropRatio;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
    this.tvRatio1 = tvRatio1;
    this.tvRatio2 = tvRatio2;
    this.tvRatio3 = tvRatio3;
    this.tvRatio4 = tvRatio4;
    this.tvRatio5 = tvRatio5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, but attachToRoot is false
    // so inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null this call throws NullPointerException, so
      // callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // The lookups run in a fixed order, so when several views are absent the error names the
    // earliest one; a layout lacking both tv_ratio_2 and tv_ratio_5 reports tv_ratio_2.
    missingId: {
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.freeCropView;
      com.isseiaoki.simplecropview.CropImageView freeCropView = rootView.findViewById(id);
      if (freeCropView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_crop_ratio;
      LinearLayout llCropRatio = rootView.findViewById(id);
      if (llCropRatio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_ratio_1;
      TextView tvRatio1 = rootView.findViewById(id);
      if (tvRatio1 == null) {
        break missingId;
      }

      id = R.id.tv_ratio_2;
      TextView tvRatio2 = rootView.findViewById(id);
      if (tvRatio2 == null) {
        break missingId;
      }

      id = R.id.tv_ratio_3;
      TextView tvRatio3 = rootView.findViewById(id);
      if (tvRatio3 == null) {
        break missingId;
      }

      id = R.id.tv_ratio_4;
      TextView tvRatio4 = rootView.findViewById(id);
      if (tvRatio4 == null) {
        break missingId;
      }

      id = R.id.tv_ratio_5;
      TextView tvRatio5 = rootView.findViewById(id);
      if (tvRatio5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
      // every id was found.
      return new ActivityImageCropBinding((LinearLayout) rootView, commonTabLayout, cropView,
          freeCropView, ivBack, llCropRatio, toolbar, tvComplete, tvRatio1, tvRatio2, tvRatio3,
          tvRatio4, tvRatio5);
    }
    // Reached only through a break, when id still holds the lookup that failed; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
