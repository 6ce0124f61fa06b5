/*
 * Custom background colour picker built from a hue slider and a saturation-value plate with a
 * cursor. The slider sets the plate's hue, and a touch on the plate sets saturation from x and
 * value from y. After each change the plate's colour is posted as code 105, the same code
 * BackgroundPopup uses for swatches; lifting the finger also posts code 106. The cursor is placed
 * from the plate's stored saturation and value, so it follows touches and shows the state the
 * plate holds when the panel opens.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.ui.view.ColorPlateView;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义背景颜色
 *
 */
public class CustomBgPopup implements View.OnClickListener {
    private ActivityPhosterEditorBinding mBinding;
    private Activity mContext;
    private ColorPlateView mViewPlate;
    private ImageView mPlateCursor;

    public CustomBgPopup(Activity mContext, ActivityPhosterEditorBinding binding) {
        this.mContext = mContext;
        mBinding = binding;
    }

    public void showPopup() {
        mBinding.viewCustomBg.main.setVisibility(View.VISIBLE);
        mViewPlate = mBinding.viewCustomBg.colorView;
        mPlateCursor = mBinding.viewCustomBg.plateCursor;
        movePlateCursor();
        mBinding.viewCustomBg.ivClose.setOnClickListener(this);
        mBinding.viewCustomBg.ivOk.setOnClickListener(this);
        // The seeds start and end with red, so the slider runs round the hue circle with no jump
        // at either end.
        mBinding.viewCustomBg.bgSlider.setColorSeeds(new int[]{
                Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
        });
        mBinding.viewCustomBg.bgSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The plate takes the hue, and its colour (with the picked saturation and value) is
                // sent as background right away.
                mViewPlate.setColor(color);
                updateColor(mViewPlate.getColor());
            }
        });
        mViewPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Down, move and up are all handled so the colour follows the drag. Returning true
                // keeps the later events of the gesture coming to this listener.
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                        || action == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    // Clamping holds a touch that slides off the plate at its edge, so sat and val
                    // stay within 0 to 1.
                    if (x < 0.0f) {
                        x = 0.0f;
                    }
                    if (x > mViewPlate.getMeasuredWidth()) {
                        x = mViewPlate.getMeasuredWidth();
                    }
                    if (y < 0.0f) {
                        y = 0.0f;
                    }

                    if (y > mViewPlate.getMeasuredHeight()) {
                        y = mViewPlate.getMeasuredHeight();
                    }

                    // With a plate 200 wide and 100 high, a touch at (50, 20) gives sat 50 / 200 =
                    // 0.25 and val 1 - 20 / 100 = 0.8. Value is inverted so the top edge is the
                    // brightest.
                    float sat = (1.0f / mViewPlate.getMeasuredWidth()) * x;
                    float val = 1.0f - ((1.0f / mViewPlate.getMeasuredHeight()) * y);
                    mViewPlate.setColorSat(sat);
                    mViewPlate.setColorVal(val);
                    movePlateCursor();
                    updateColor(mViewPlate.getColor());
                    // Code 106 is posted only when the finger lifts, after the final colour has
                    // already gone out as 105.
                    if (action == MotionEvent.ACTION_UP) {
                        EventBus.getDefault().post(new MessageEvent(106));
                    }

                    return true;
                }
                return false;
            }
        });
    }

    private void updateColor(int color){
        MessageEvent messageEvent = new MessageEvent(105);
        messageEvent.setObj(color);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Only hides the panel; the colour already posted stays applied.
     */
    public void dismiss() {
        mBinding.viewCustomBg.main.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // OK and close behave the same, because each colour is posted live.
            case R.id.iv_ok:
                dismiss();
                break;
            default:
        }
    }

    /**
     * Maps saturation and value back to pixels, the inverse of the touch handler, and adds the
     * plate's own position in the parent.
     */
    private void movePlateCursor() {
        // With the plate at left 10, sat 0.25, width 200 and a cursor 20 wide, xOffset is 50 and
        // leftMargin is 10 + 50 - 10 = 50. The halving is integer division, so a cursor 21 wide
        // also uses 10.
        float xOffset = mViewPlate.getColorSat() * mViewPlate.getMeasuredWidth();
        float yOffset = (1.0f - mViewPlate.getColorVal()) * mViewPlate.getMeasuredHeight();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlateCursor.getLayoutParams();
        // Subtracting half the cursor's size puts its centre on the picked point.
        // Margins are clamped at 0 so the cursor stays inside the parent.
        params.leftMargin = (int) (mViewPlate.getLeft() + xOffset - Math.floor(mPlateCursor
                .getMeasuredWidth() / 2));
        if (params.leftMargin < 0) {
            params.leftMargin = 0;
        }
        params.topMargin = (int) (mViewPlate.getTop() + yOffset - Math.floor(mPlateCursor
                .getMeasuredHeight() / 2));
        if (params.topMargin < 0) {
            params.topMargin = 0;
        }

        mPlateCursor.setLayoutParams(params);
    }

}
