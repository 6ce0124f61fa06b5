/*
 * Binds the activity_more_setting layout, whose root is a ConstraintLayout, to sixteen typed child
 * views. Callers either inflate the layout through inflate, which always ends in bind, or call
 * bind on a root they already hold. bind looks each view up by id in a fixed order and builds the
 * binding only when all sixteen are found. Otherwise it throws a NullPointerException naming the
 * first absent id, so a layout that drops any of these views cannot be bound.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llPersonalAds;

  @NonNull
  public final RelativeLayout rlAccountCancellation;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlHsitoryAccount;

  @NonNull
  public final TextView setLogout;

  /**
   * Typed as android.widget.Switch, so the view at sw_personal_ads must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final Switch swPersonalAds;

  /**
   * Also a ConstraintLayout, but a child found by id; it is separate from rootView unless the root
   * itself carries the toolbar id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserNo;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this constructor, after confirming each view is non-null, so the public fields
   * never hold null.
   */
  private ActivityMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack, @NonNull LinearLayout llNo,
      @NonNull LinearLayout llPersonalAds, @NonNull RelativeLayout rlAccountCancellation,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlHsitoryAccount, @NonNull TextView setLogout,
      @NonNull Switch swPersonalAds, @NonNull ConstraintLayout toolbar, @NonNull TextView tvCopy,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate, @NonNull TextView tvUserNo,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.llNo = llNo;
    this.llPersonalAds = llPersonalAds;
    this.rlAccountCancellation = rlAccountCancellation;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlCleanCache = rlCleanCache;
    this.rlHsitoryAccount = rlHsitoryAccount;
    this.setLogout = setLogout;
    this.swPersonalAds = swPersonalAds;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUserNo = tvUserNo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the root is returned detached.
   */
  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the returned view as the
    // inflated root, so bind receives the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // With a layout lacking both ll_no and tv_version, the break fires at ll_no, the third lookup,
    // and the message names that id; tv_version is never searched.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout llNo = rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_personal_ads;
      LinearLayout llPersonalAds = rootView.findViewById(id);
      if (llPersonalAds == null) {
        break missingId;
      }

      id = R.id.rl_account_cancellation;
      RelativeLayout rlAccountCancellation = rootView.findViewById(id);
      if (rlAccountCancellation == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = rootView.findViewById(id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_clean_cache;
      RelativeLayout rlCleanCache = rootView.findViewById(id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rl_hsitory_account;
      RelativeLayout rlHsitoryAccount = rootView.findViewById(id);
      if (rlHsitoryAccount == null) {
        break missingId;
      }

      id = R.id.set_logout;
      TextView setLogout = rootView.findViewById(id);
      if (setLogout == null) {
        break missingId;
      }

      id = R.id.sw_personal_ads;
      Switch swPersonalAds = rootView.findViewById(id);
      if (swPersonalAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      TextView tvUserNo = rootView.findViewById(id);
      if (tvUserNo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a ConstraintLayout, even though all
      // sixteen lookups succeeded.
      return new ActivityMoreSettingBinding((ConstraintLayout) rootView, bannerContainer, ivBack,
          llNo, llPersonalAds, rlAccountCancellation, rlCheckUpdate, rlCleanCache,
          rlHsitoryAccount, setLogout, swPersonalAds, toolbar, tvCopy, tvTitle, tvUpdate, tvUserNo,
          tvVersion);
    }
    // id holds the value assigned just before the failing lookup, so the name in the message is
    // exactly the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
