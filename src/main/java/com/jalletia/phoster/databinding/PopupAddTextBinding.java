/*
 * Binds the popup_add_text layout, a ConstraintLayout root with sixteen required descendants: two
 * buttons, a ClearEditText, an ImageView, a nested ConstraintLayout, a TextView and ten
 * LinearLayouts. bind checks the ids one after another inside a labeled block. It keeps the id of
 * the latest lookup in a single local, so the code after the block can name whichever view was
 * absent. The inflate overloads only create the tree and pass it to bind, so every binding holds a
 * complete set of non-null references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;
import com.jalletia.phoster.ui.view.ClearEditText;

public final class PopupAddTextBinding implements ViewBinding {
  /**
   * The root itself, not found by id; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBigTextbox;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ConstraintLayout clFont;

  /**
   * Declared with the ClearEditText type, so the view with id et_content must be that class or a
   * subclass; otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final ImageView ivArow;

  @NonNull
  public final LinearLayout llAlignCenter;

  @NonNull
  public final LinearLayout llAlignLeft;

  @NonNull
  public final LinearLayout llAlignRight;

  @NonNull
  public final LinearLayout llBold;

  @NonNull
  public final LinearLayout llItalic;

  @NonNull
  public final LinearLayout llTextcolor;

  @NonNull
  public final LinearLayout llTextsize;

  @NonNull
  public final LinearLayout llTextspace;

  @NonNull
  public final LinearLayout llUnderline;

  /**
   * Found by the id main among the root's descendants. Because it is a LinearLayout, it cannot be
   * the ConstraintLayout root itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvFont;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private PopupAddTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBigTextbox,
      @NonNull Button btnComplete, @NonNull ConstraintLayout clFont,
      @NonNull ClearEditText etContent, @NonNull ImageView ivArow,
      @NonNull LinearLayout llAlignCenter, @NonNull LinearLayout llAlignLeft,
      @NonNull LinearLayout llAlignRight, @NonNull LinearLayout llBold,
      @NonNull LinearLayout llItalic, @NonNull LinearLayout llTextcolor,
      @NonNull LinearLayout llTextsize, @NonNull LinearLayout llTextspace,
      @NonNull LinearLayout llUnderline, @NonNull LinearLayout main, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.btnBigTextbox = btnBigTextbox;
    this.btnComplete = btnComplete;
    this.clFont = clFont;
    this.etContent = etContent;
    this.ivArow = ivArow;
    this.llAlignCenter = llAlignCenter;
    this.llAlignLeft = llAlignLeft;
    this.llAlignRight = llAlignRight;
    this.llBold = llBold;
    this.llItalic = llItalic;
    this.llTextcolor = llTextcolor;
    this.llTextsize = llTextsize;
    this.llTextspace = llTextspace;
    this.llUnderline = llUnderline;
    this.main = main;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added below only when requested,
    // so a true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.popup_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddTextBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The label lets any failed lookup skip the return and jump straight to the error path, with
    // id still holding the id that failed, for example R.id.cl_font when that view is absent.
    missingId: {
      id = R.id.btn_big_textbox;
      Button btnBigTextbox = rootView.findViewById(id);
      if (btnBigTextbox == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cl_font;
      ConstraintLayout clFont = rootView.findViewById(id);
      if (clFont == null) {
        break missingId;
      }

      id = R.id.et_content;
      ClearEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arow;
      ImageView ivArow = rootView.findViewById(id);
      if (ivArow == null) {
        break missingId;
      }

      id = R.id.ll_align_center;
      LinearLayout llAlignCenter = rootView.findViewById(id);
      if (llAlignCenter == null) {
        break missingId;
      }

      id = R.id.ll_align_left;
      LinearLayout llAlignLeft = rootView.findViewById(id);
      if (llAlignLeft == null) {
        break missingId;
      }

      id = R.id.ll_align_right;
      LinearLayout llAlignRight = rootView.findViewById(id);
      if (llAlignRight == null) {
        break missingId;
      }

      id = R.id.ll_bold;
      LinearLayout llBold = rootView.findViewById(id);
      if (llBold == null) {
        break missingId;
      }

      id = R.id.ll_italic;
      LinearLayout llItalic = rootView.findViewById(id);
      if (llItalic == null) {
        break missingId;
      }

      id = R.id.ll_textcolor;
      LinearLayout llTextcolor = rootView.findViewById(id);
      if (llTextcolor == null) {
        break missingId;
      }

      id = R.id.ll_textsize;
      LinearLayout llTextsize = rootView.findViewById(id);
      if (llTextsize == null) {
        break missingId;
      }

      id = R.id.ll_textspace;
      LinearLayout llTextspace = rootView.findViewById(id);
      if (llTextspace == null) {
        break missingId;
      }

      id = R.id.ll_underline;
      LinearLayout llUnderline = rootView.findViewById(id);
      if (llUnderline == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new PopupAddTextBinding((ConstraintLayout) rootView, btnBigTextbox, btnComplete,
          clFont, etContent, ivArow, llAlignCenter, llAlignLeft, llAlignRight, llBold, llItalic,
          llTextcolor, llTextsize, llTextspace, llUnderline, main, tvFont);
    }
    // getResourceName turns the numeric id into a package:type/name string, e.g.
    // "com.jalletia.phoster:id/tv_font" when tv_font is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
