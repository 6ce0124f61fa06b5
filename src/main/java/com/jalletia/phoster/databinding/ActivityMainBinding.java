/*
 * Binds the activity_main layout to its two child views, a CommonTabLayout and a
 * NoScrollViewPager, under a LinearLayout root. Both inflate methods delegate to bind, which looks
 * the views up by id and throws a NullPointerException naming the first absent id instead of
 * returning a partial binding.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.jalletia.phoster.R;
import com.jalletia.phoster.ui.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout bottomBar;

  @NonNull
  public final NoScrollViewPager nsvpContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout bottomBar,
      @NonNull NoScrollViewPager nsvpContent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.nsvpContent = nsvpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root;
    // attaching is then done by addView only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      CommonTabLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // Checked after bottomBar, so if both views are missing the message names bottomBar.
      id = R.id.nsvp_content;
      NoScrollViewPager nsvpContent = rootView.findViewById(id);
      if (nsvpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, nsvpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
