/*
 * Holds final, typed fields for ten views of the popup_share layout, nine LinearLayouts and a
 * TextView, under a RelativeLayout root. Both inflate overloads inflate the layout and delegate to
 * bind. bind finds each id in a fixed order and passes the results with the root to the private
 * constructor. If any lookup returns null, bind skips the rest and throws a NullPointerException
 * naming that id, so no partly filled binding is ever returned.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

/**
 * 分享弹窗
 */
public final class PopupShareBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other bindings' ConstraintLayout roots, so getRoot narrows
   * its return type to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDingding;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQqZone;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatMoments;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final TextView tvOpen;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private PopupShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDingding,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llQq, @NonNull LinearLayout llQqZone,
      @NonNull LinearLayout llSavePic, @NonNull LinearLayout llTip, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatMoments, @NonNull LinearLayout llWeibo,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.llDingding = llDingding;
    this.llMore = llMore;
    this.llQq = llQq;
    this.llQqZone = llQqZone;
    this.llSavePic = llSavePic;
    this.llTip = llTip;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.llWeibo = llWeibo;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the caller to add the returned root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in sequence, and id always holds the latest one. For example, if ll_tip is
    // missing, the block is left with id equal to R.id.ll_tip, so ll_wechat, ll_wechat_moments,
    // ll_weibo and tv_open are never searched.
    missingId: {
      id = R.id.ll_dingding;
      LinearLayout llDingding = rootView.findViewById(id);
      if (llDingding == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qq_zone;
      LinearLayout llQqZone = rootView.findViewById(id);
      if (llQqZone == null) {
        break missingId;
      }

      id = R.id.ll_save_pic;
      LinearLayout llSavePic = rootView.findViewById(id);
      if (llSavePic == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayout llWechatMoments = rootView.findViewById(id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only after all ten views are found; the root must be a RelativeLayout, or this
      // cast throws a ClassCastException.
      return new PopupShareBinding((RelativeLayout) rootView, llDingding, llMore, llQq, llQqZone,
          llSavePic, llTip, llWechat, llWechatMoments, llWeibo, tvOpen);
    }
    // Builds the exception text from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
