/*
 * Binds the view_loading layout, a LinearLayout root holding one required TextView. Both inflate
 * overloads pass their tree to bind. bind finds msv_loading_msg_text and returns the binding; if
 * the view is absent, it throws with the id's name.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msvLoadingMsgText;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView msvLoadingMsgText) {
    this.rootView = rootView;
    this.msvLoadingMsgText = msvLoadingMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach; when attaching is requested, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks out of this block when msv_loading_msg_text is absent.
    missingId: {
      id = R.id.msv_loading_msg_text;
      TextView msvLoadingMsgText = (TextView) rootView.findViewById(id);
      if (msvLoadingMsgText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewLoadingBinding((LinearLayout) rootView, msvLoadingMsgText);
    }
    // The message carries the full resource name of msv_loading_msg_text, the only id that can be
    // reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
