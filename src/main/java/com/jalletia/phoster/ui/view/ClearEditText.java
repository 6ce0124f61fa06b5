/*
 * Resolves and sizes the clear drawable once in the constructor, then swaps it in and out of the
 * right compound slot. The touch handler checks that slot to decide whether a release in the
 * right-hand strip empties the text.
 */
package com.jalletia.phoster.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalletia.phoster.R;

/**
 * EditText with a clear button at its end: the layout's drawableRight/drawableEnd, else
 * ic_close. The button shows while there is text (setShowClear) and a tap on it empties the
 * field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Relative slot 2 is the end drawable; if it is empty, the absolute right drawable from
        // drawableRight is used instead.
        mClearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close);
        }
        // The icon is capped at 1.2 times the text size: 40px text gives 48, and a 24px icon then
        // stays at 24. A drawable with no intrinsic width keeps 48.
        int size = (int) (getTextSize() * 1.2f);
        if (mClearDrawable.getIntrinsicWidth() > 0 && mClearDrawable.getIntrinsicWidth() < size) {
            size = mClearDrawable.getIntrinsicWidth();
        }
        mClearDrawable.setBounds(0, 0, size, size);
        // The superclass has already applied any XML text, so the button matches the starting
        // content.
        setShowClear();
    }

    /**
     * Shows the clear button when the field holds text, hides it when empty.
     */
    public void setShowClear() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = getText() != null && getText().length() > 0 ? mClearDrawable : null;
        // Absolute slots are set here, so the left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit strip spans the drawable's width inside the right padding: for a width of
            // 600, padding of 20 and a 48px icon, it covers x from 532 to 600.
            int left = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setText("");
                setShowClear();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
