// Small replacement for Curtain (com.qw.curtain.lib, not served), written from the project's
// callers. The guide is a full-screen Dialog over the activity: a dimmed layer with a clear hole
// over each highlighted view, and the top layout (setTopView) above it.
package com.qw.curtain.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Curtain {
    private final Activity activity;
    private final List<View> highlights = new ArrayList<>();
    private int topViewId;
    private boolean cancelBackPressed = true;
    private CallBack callBack;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    public Curtain with(View view) {
        highlights.add(view);
        return this;
    }

    public Curtain setTopView(int layoutId) {
        topViewId = layoutId;
        return this;
    }

    /** Whether Back closes the guide. */
    public Curtain setCancelBackPressed(boolean cancelBackPressed) {
        this.cancelBackPressed = cancelBackPressed;
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        GuideDialog dialog = new GuideDialog();
        dialog.show();
        if (callBack != null) {
            callBack.onShow(dialog);
        }
    }

    public interface CallBack {
        void onShow(IGuide iGuide);

        void onDismiss(IGuide iGuide);
    }

    private class GuideDialog extends Dialog implements IGuide {
        private final View topView;

        GuideDialog() {
            super(activity, android.R.style.Theme_Translucent_NoTitleBar);
            FrameLayout root = new FrameLayout(activity);
            root.addView(new ShadeView(activity), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            topView = topViewId == 0 ? null : LayoutInflater.from(activity).inflate(topViewId, root, false);
            if (topView != null) {
                root.addView(topView);
            }
            setContentView(root);
            setCancelable(cancelBackPressed);
            setCanceledOnTouchOutside(false);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void dismiss() {
            boolean wasShowing = isShowing();
            super.dismiss();
            if (wasShowing && callBack != null) {
                callBack.onDismiss(this);
            }
        }

        @Override
        public <T extends View> T findViewByIdInTopView(int id) {
            return topView == null ? null : topView.findViewById(id);
        }

        @Override
        public void dismissGuide() {
            dismiss();
        }
    }

    /** The dim layer, with a rounded clear hole over each highlighted view. */
    private class ShadeView extends View {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShadeView(Context context) {
            super(context);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The dimming colour is fixed in this stub, while the library lets callers choose it
            // with setCurtainColor.
            canvas.drawColor(0xAA000000);
            // Every highlight gets the same 6dp padding and rounded outline in this stub, while
            // the library takes padding and shape per view through withPadding and withShape.
            float pad = 6 * getResources().getDisplayMetrics().density;
            int[] origin = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(origin);
            for (View view : highlights) {
                if (view.getVisibility() != VISIBLE) {
                    continue;
                }
                view.getLocationOnScreen(at);
                float left = at[0] - origin[0];
                float top = at[1] - origin[1];
                canvas.drawRoundRect(new RectF(left - pad, top - pad, left + view.getWidth() + pad,
                        top + view.getHeight() + pad), pad, pad, clear);
            }
        }
    }
}
