/*
 * Stand-in for com.mivetec.jar.view.dialog.pop.CommonCenterPop, the maker's SDK (not served): a
 * centred question with a title, a text and two buttons (layout san_pop_common).
 */
package com.mivetec.jar.view.dialog.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mivetec.jar.uitls.CPResourceUtil;

public class CommonCenterPop extends CenterPopupView {

    private final String title, content, left, right;
    private final OnItemPopupClick listener;

    public CommonCenterPop(@NonNull Context context, String title, String content, String left, String right,
                           OnItemPopupClick listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return CPResourceUtil.getLayoutId("san_pop_common");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(CPResourceUtil.getId("san_pop_title"))).setText(title);
        ((TextView) findViewById(CPResourceUtil.getId("san_pop_content"))).setText(content);
        TextView leftView = findViewById(CPResourceUtil.getId("san_pop_left"));
        TextView rightView = findViewById(CPResourceUtil.getId("san_pop_right"));
        leftView.setText(left);
        rightView.setText(right);
        leftView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        rightView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    public interface OnItemPopupClick {
        void onLeftClick();

        void onRightClick();
    }
}
