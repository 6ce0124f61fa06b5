/*
 * Drives an inline colour panel inside the editor layout that recolours one TextSticker live.
 * showPopup makes the panel visible, looks up the plate and cursor views, and wires three inputs:
 * the alpha bar sets the sticker's alpha, the hue slider sets the plate's base colour, and touches
 * on the plate set its saturation and value. Each input pushes its result straight to the sticker
 * and invalidates the sticker view, so nothing waits for confirmation. showPopup must run before
 * movePlateCursor, since it fills the plate and cursor fields that the cursor maths reads.
 */
package com.jalletia.phoster.ui.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.ui.view.ColorPlateView;
import com.mivetec.sticker.TextSticker;

public class CustomColorPopup implements View.OnClickListener {
    private Activity mContext;
    private ActivityPhosterEditorBinding mBinding;
    private TextSticker textSticker;

    private ColorPlateView mViewPlate;
    private ImageView mPlateCursor;

    /**
     * Only stores its collaborators; no view is looked up until showPopup.
     */
    public CustomColorPopup(Activity context, ActivityPhosterEditorBinding binding, TextSticker sticker) {
        this.mContext = context;
        this.mBinding=binding;
        textSticker=sticker;

    }

    @SuppressLint("ClickableViewAccessibility")
    public void showPopup() {
        mBinding.viewCustomcolor.main.setVisibility(View.VISIBLE);
        mViewPlate = mBinding.viewCustomcolor.colorView;
        mPlateCursor = mBinding.viewCustomcolor.plateCursor;

        // Positions the cursor for the plate's current saturation and value before any touch
        // arrives.
        movePlateCursor();

        mBinding.viewCustomcolor.sbAlpha.setFocusable(true);
        mBinding.viewCustomcolor.sbAlpha.setFocusableInTouchMode(true);


        mBinding.viewCustomcolor.ivClose.setOnClickListener(this);
        mBinding.viewCustomcolor.ivOk.setOnClickListener(this);

        // The listener is attached before setProgress below, so the sticker and the percentage
        // label can follow the initial value taken from the sticker.
        mBinding.viewCustomcolor.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateAlpha(progress);
                // Treats 255 as full opacity: progress 128 gives 128/255*100 = 50.2, shown as 50%.
                mBinding.viewCustomcolor.tvProgress.setText((int)(progress/255f*100)+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mBinding.viewCustomcolor.sbAlpha.setProgress(textSticker.getAlpha());

        // Seven seeds that start and end on red give a hue bar that wraps round the colour wheel.
        mBinding.viewCustomcolor.colorSlider.setColorSeeds(new int[] {
                Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
        });
        mBinding.viewCustomcolor.colorSlider.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The sticker gets the plate's colour read back after setColor, not the raw slider
                // colour.
                mViewPlate.setColor(color);
                updateColor(mViewPlate.getColor());
            }
        });

        mViewPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float touchX = motionEvent.getX();
                float touchY = motionEvent.getY();

                // Down, move and up all update the colour; returning true claims the gesture so
                // later move events arrive, while any other action returns false.
                if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN) || (motionEvent.getAction() == MotionEvent.ACTION_MOVE) || (motionEvent.getAction() == MotionEvent.ACTION_UP)) {

                    // Clamping to the plate's bounds keeps the result in range when the finger
                    // drags outside the plate.
                    if (touchX < 0) {
                        touchX = 0;
                    }

                    if (touchX > mViewPlate.getMeasuredWidth()) {
                        touchX = mViewPlate.getMeasuredWidth();
                    }

                    if (touchY < 0) {
                        touchY = 0;
                    }

                    if (touchY > mViewPlate.getMeasuredHeight()) {
                        touchY = mViewPlate.getMeasuredHeight();
                    }

                    // horizontal position sets saturation, vertical position sets value
                    mViewPlate.setColorSat((1.F / mViewPlate.getMeasuredWidth()) * touchX );
                    // With a 400×200 plate, a touch at (100, 50) gives saturation 100/400 = 0.25
                    // and value 1 - 50/200 = 0.75, so the top edge is full value.
                    mViewPlate.setColorVal(1.F - (1.F / mViewPlate.getMeasuredHeight() * touchY ));

                    movePlateCursor();

                    updateColor(mViewPlate.getColor());

                    return true;
                }

                return false;
            }
        });

    }


    /**
     * Writes the alpha to the sticker and invalidates the sticker view so the change is drawn at
     * once; updateColor follows the same pattern for text colour.
     */
    private void updateAlpha(int alpha){
        textSticker.setAlpha(alpha);
        mBinding.stickerView.invalidate();

    }

    private void updateColor(int color){
        textSticker.setTextColor(color);
        mBinding.stickerView.invalidate();
    }



    public void dismiss() {
        mBinding.viewCustomcolor.main.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Colour and alpha were already applied as they changed, so OK and close both only hide
        // the panel.
        switch (view.getId()){
            case R.id.iv_ok:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
    /**
     * Places the cursor from the plate's current saturation and value so that its centre lands on
     * the selected point, shifted by the plate's own left and top. Both margins are clamped at 0.
     */
    private void movePlateCursor() {
        float xOffset = mViewPlate.getColorSat() * mViewPlate.getMeasuredWidth();
        float yOffset = (1.F - mViewPlate.getColorVal()) * mViewPlate.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlateCursor.getLayoutParams();

        // Example: saturation 0.25 on a 400px plate gives xOffset 100; with the plate's left at 20
        // and a 30px cursor the margin is 20 + 100 - 15 = 105. The cursor width is halved in int
        // arithmetic before floor is applied.
        layoutParams.leftMargin = (int)(mViewPlate.getLeft() + xOffset - Math.floor(mPlateCursor.getMeasuredWidth() / 2));
        if (layoutParams.leftMargin < 0) {
            layoutParams.leftMargin = 0;
        }

        layoutParams.topMargin = (int)(mViewPlate.getTop() + yOffset - Math.floor(mPlateCursor.getMeasuredHeight() / 2));
        if (layoutParams.topMargin < 0) {
            layoutParams.topMargin = 0;
        }

        mPlateCursor.setLayoutParams(layoutParams);
    }
}
