/*
 * Drives the text-spacing panel that sits inside the editor layout. Showing it wires two seek bars
 * so that every move at once changes the text sticker's letter spacing or line-spacing multiplier,
 * resizes the sticker and redraws the sticker view. Both bars are then set from the sticker's
 * current values, so they start where the sticker already is. Closing only hides the panel, and
 * changes made while dragging stay applied.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.mivetec.sticker.TextSticker;

import java.math.BigDecimal;

public class TextSpacePopup implements View.OnClickListener {
    private Activity mContext;
    private ActivityPhosterEditorBinding mBinding;
    private TextSticker textSticker;

    public TextSpacePopup(Activity mContext, ActivityPhosterEditorBinding binding, TextSticker textSticker) {
        this.mContext = mContext;
        this.mBinding = binding;
        this.textSticker = textSticker;
    }

    public void showPopup() {
        mBinding.viewTextspace.main.setVisibility(View.VISIBLE);
        mBinding.viewTextspace.ivClose.setOnClickListener(this);
        mBinding.viewTextspace.ivOk.setOnClickListener(this);
        mBinding.viewTextspace.sbWordSpace.setFocusable(true);
        mBinding.viewTextspace.sbWordSpace.setFocusableInTouchMode(true);
        mBinding.viewTextspace.sbWordSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to spacing as progress/100, rounded half-up to two decimals; e.g.
                // progress 37 gives 0.37, and the label shows it back as the whole number 37.
                float space = new BigDecimal((1.0f * progress / 100)).
                        setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mBinding.viewTextspace.tvProgress1.setText((int) (space * 100) + "");
                setLetterSpacing(space);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.viewTextspace.sbLineSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 2·progress/200 is the same as progress/100, so progress 150 gives a multiplier
                // of 1.5 and the label reads "1.5倍".
                float space = new BigDecimal((2.0f * progress / 200)).
                        setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mBinding.viewTextspace.tvProgress2.setText(space + "倍");
                updateLineSpace(space);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listeners are attached before these calls, so when a bar's position changes the same
        // handlers run and refresh the labels; the int cast truncates, e.g. 1.25 becomes 125.
        mBinding.viewTextspace.sbWordSpace.setProgress((int) (textSticker.letterSpacing * 100));
        mBinding.viewTextspace.sbLineSpace.setProgress((int) (textSticker.lineSpacingMultiplier * 100));
    }

    /**
     * Each change is followed by resizeText, so the sticker's bounds follow the new spacing, and
     * by invalidate, so the view repaints.
     */
    private void updateLineSpace(float space) {
        textSticker.setLineSpacing(space);
        textSticker.resizeText();
        mBinding.stickerView.invalidate();
    }

    private void setLetterSpacing(float space) {
        textSticker.setLetterSpacing(space);
        textSticker.resizeText();
        mBinding.stickerView.invalidate();
    }

    public void dismiss() {
        mBinding.viewTextspace.main.setVisibility(View.GONE);
    }

    /**
     * Close and OK both only hide the panel; nothing is reverted because edits were applied live
     * while dragging.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_ok:
                dismiss();
                break;
        }
    }
}
