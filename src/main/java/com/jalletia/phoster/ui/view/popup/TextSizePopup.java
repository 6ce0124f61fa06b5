/*
 * Drives a slider panel inside the editor layout that sets the font size of one TextSticker,
 * within a range of 2 to 80. Changes the user makes are applied to the sticker at once and the
 * sticker view is redrawn. Changes made by code only update the value label. The OK button and the
 * close button both just hide the panel, so a size already applied stays as it is.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.mivetec.sticker.TextSticker;

/**
 * 文字大小
 */

public class TextSizePopup implements View.OnClickListener{

    private Activity mContext;

    private ActivityPhosterEditorBinding mBinding;

    private TextSticker textSticker;

    public TextSizePopup(Activity context, ActivityPhosterEditorBinding binding,TextSticker textSticker){
        mContext = context;
        mBinding = binding;
        this.textSticker = textSticker;
    }


    public void showPopup(){
        mBinding.viewTextsize.main.setVisibility(View.VISIBLE);
        mBinding.viewTextsize.sbSize.setFocusable(true);
        mBinding.viewTextsize.sbSize.setFocusableInTouchMode(true);
        // The range is set before any progress, so both progress values are checked against the
        // 2–80 bounds.
        mBinding.viewTextsize.sbSize.setRange(2f, 80f);
        // This runs before the listener below is attached, so it does not reach updateSize or the
        // label. The real start value is set again at the end of the method.
        mBinding.viewTextsize.sbSize.setProgress(12);

        mBinding.viewTextsize.ivClose.setOnClickListener(this);
        mBinding.viewTextsize.ivOk.setOnClickListener(this);

        mBinding.viewTextsize.sbSize.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                // Rounds to one decimal place. For example, 12.34 becomes 123.4, then 123 after
                // Math.round, then 12.3 after the division by 10.
                float value = (float)Math.round(leftValue * 10)/10;

                // Changes made by code, such as the setProgress at the end of showPopup, are not
                // applied back to the sticker, so opening the panel does not resize the text.
                if(isFromUser){
                    updateSize(value);
                }
                mBinding.viewTextsize.tvProgress.setText(""+value);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });


        // Set after the listener is attached, so the label shows the sticker's current size as
        // soon as the panel opens.
        mBinding.viewTextsize.sbSize.setProgress(textSticker.getCurTextSize());

    }

    /**
     * The size field alone is not enough: resizeText recomputes the sticker, and invalidate makes
     * the sticker view draw it again.
     */
    private void updateSize(float value){
        textSticker.setCurTextSize(value);
        textSticker.resizeText();
        mBinding.stickerView.invalidate();
    }


    public void dismiss(){
        mBinding.viewTextsize.main.setVisibility(View.GONE);
    }





    /**
     * Both buttons only hide the panel; neither one restores the size the sticker had before the
     * panel was opened.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_ok:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
