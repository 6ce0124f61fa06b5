/*
 * Binds the popup_big_textbox layout, a ConstraintLayout root with two buttons, an EditText and a
 * LinearLayout, into final fields. The inflate overloads create the tree and pass it to bind. bind
 * checks the four ids in order and builds the binding only when every one of them is found.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class PopupBigTextboxBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnSingleTextbox;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout main;

  private PopupBigTextboxBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnSingleTextbox, @NonNull EditText etContent, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSingleTextbox = btnSingleTextbox;
    this.etContent = etContent;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBigTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBigTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below attaches only on request,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_big_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBigTextboxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // With four lookups, a missing et_content is caught on the third check, after btn_complete and
    // btn_single_textbox were found, and that id is the one the message reports.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_single_textbox;
      Button btnSingleTextbox = rootView.findViewById(id);
      if (btnSingleTextbox == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      return new PopupBigTextboxBinding((ConstraintLayout) rootView, btnComplete, btnSingleTextbox,
          etContent, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
