// Small replacement for XPopup (com.lxj.xpopup, not served), written from the project's callers.
// A popup is a FrameLayout holding its layout (getImplLayoutId); show() puts it in its own
// full-screen android.app.Dialog over the activity (PopupDialog), dismiss() takes it away. The
// hooks onCreate (once per inflate), onShow, beforeDismiss and onDismiss are called around that.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private PopupDialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setClickable(true); // taps inside the popup do not count as outside
    }

    /** Layout inflated into the popup; 0 when a subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the popup sits in the full-screen window. */
    protected FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (dialog == null) {
            if (getImplLayoutId() != 0 && getChildCount() == 0) {
                LayoutInflater.from(context).inflate(getImplLayoutId(), this, true);
            }
            dialog = new PopupDialog(this);
        }
        dialog.show();
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        if (showing) {
            focusEditText();
            // onShow runs straight after the window is shown, inside this call, whereas XPopup
            // calls it only once the show animation has ended.
            onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        beforeDismiss();
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
        // onDismiss runs as soon as the window is closed, whereas XPopup calls it only after its
        // dismiss animation has ended.
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (getImplLayoutId() != 0) {
                removeAllViews();
                created = false;
            }
            dialog = null;
        }
    }

    public boolean isShow() {
        return showing;
    }

    private void focusEditText() {
        if (!popupInfo.autoFocusEditText && !popupInfo.autoOpenSoftInput) {
            return;
        }
        EditText editText = findEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isEnabled()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The full-screen window of one popup: shadow, outside taps and Back follow its PopupInfo. */
    private static class PopupDialog extends Dialog {
        private final BasePopupView popup;

        PopupDialog(BasePopupView popup) {
            super(popup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            this.popup = popup;
            PopupInfo info = popup.popupInfo;
            FrameLayout root = new FrameLayout(getContext());
            if (info.hasShadowBg) {
                root.setBackgroundColor(0x80000000);
            }
            root.setOnClickListener(v -> {
                if (popup.popupInfo.dismissOnTouchOutside) {
                    popup.dismiss();
                }
            });
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            root.addView(popup, popup.createLayoutParams());
            setContentView(root);
            setCancelable(false);
            Window window = getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(info.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            // When popupAnimation is null, which is the PopupInfo default, the window keeps the
            // theme's own animation, whereas XPopup picks an animator and runs it on the popup
            // view itself.
            if (info.popupAnimation == PopupAnimation.NoAnimation) {
                window.setWindowAnimations(0);
            }
            if (info.isLightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        @Override
        public void onBackPressed() {
            if (popup.popupInfo.dismissOnBackPressed) {
                popup.dismiss();
            }
        }
    }
}
