// Small replacement for XPopup (com.lxj.xpopup, not served), written from the project's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A list of texts (with an icon each where iconIds has one) shown next to popupInfo.atView,
 * below it when there is room, else above it. A tap calls onSelect(position, text) and closes it.
 */
public class AttachListPopupView extends BasePopupView {

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        // The items sit in a plain LinearLayout that does not scroll when they outgrow the screen,
        // whereas XPopup's attach list is a RecyclerView.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * dp);
        list.setBackground(bg);
        list.setElevation(4 * dp);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(0xFF333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding((int) (16 * dp), (int) (10 * dp), (int) (20 * dp), (int) (10 * dp));
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding((int) (8 * dp));
            }
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = super.createLayoutParams();
        params.gravity = popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
        return params;
    }

    @Override
    protected void onShow() {
        if (popupInfo.atView != null) {
            post(this::placeAtView);
        }
    }

    private void placeAtView() {
        View anchor = popupInfo.atView;
        View root = (View) getParent();
        if (anchor == null || root == null) {
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        anchor.getLocationOnScreen(at);
        root.getLocationOnScreen(origin);
        int x = at[0] - origin[0];
        int y = at[1] - origin[1];
        if (popupInfo.isCenterHorizontal) {
            x += (anchor.getWidth() - getWidth()) / 2;
        }
        x = Math.max(0, Math.min(x, root.getWidth() - getWidth()));
        int below = y + anchor.getHeight();
        y = below + getHeight() <= root.getHeight() ? below : Math.max(0, y - getHeight());
        setTranslationX(x);
        setTranslationY(y);
    }
}
