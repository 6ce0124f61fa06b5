/*
 * Binds the view_empty_works layout, a ConstraintLayout root with a single required Button. Both
 * inflate overloads build the tree and then call bind. bind finds btn_new and returns the binding;
 * if the button is absent it throws with the id's resource name.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class ViewEmptyWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNew;

  private ViewEmptyWorksBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNew) {
    this.rootView = rootView;
    this.btnNew = btnNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, needing a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyWorksBinding bind(@NonNull View rootView) {
    int id;
    // A null btn_new breaks out of this block and skips the return.
    missingId: {
      id = R.id.btn_new;
      Button btnNew = (Button) rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      // The root is cast directly, so any root type other than ConstraintLayout throws
      // ClassCastException.
      return new ViewEmptyWorksBinding((ConstraintLayout) rootView, btnNew);
    }
    // getResourceName also throws if the id is unknown to the resources of the view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
