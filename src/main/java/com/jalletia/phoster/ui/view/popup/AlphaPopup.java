/*
 * Shows the alpha panel for one DrawableSticker and applies the seek bar value to the sticker's
 * alpha as it moves. Each change redraws the sticker view and updates a percentage label, and the
 * ok and close buttons only hide the panel.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.mivetec.sticker.DrawableSticker;

public class AlphaPopup implements View.OnClickListener {
    private Activity mContext;
    private ActivityPhosterEditorBinding mBinding;
    private DrawableSticker drawableSticker;

    public AlphaPopup(Activity context, ActivityPhosterEditorBinding binding, DrawableSticker drawableSticker) {
        mContext = context;
        mBinding = binding;
        this.drawableSticker = drawableSticker;
    }

    public void showPopup() {
        mBinding.viewAlpha.main.setVisibility(View.VISIBLE);
        mBinding.viewAlpha.ivClose.setOnClickListener(this);
        mBinding.viewAlpha.ivOk.setOnClickListener(this);
        mBinding.viewAlpha.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes apply at once whether they come from the user or from setProgress. For
                // the label, progress 128 gives 128/255 ≈ 0.502, and times 100 that is 50.19,
                // truncated to 50%.
                updateAlpha(progress);
                // alpha runs 0..255, shown as a percentage
                mBinding.viewAlpha.tvProgress.setText((int)((((float)progress)/255)*100)+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This is set after the listener is attached, so when the sticker's alpha differs from the
        // bar's position the callback also updates the label.
        mBinding.viewAlpha.sbAlpha.setProgress(drawableSticker.getAlpha());
    }

    private void updateAlpha(int progress) {
        drawableSticker.setAlpha(progress);
        mBinding.stickerView.invalidate();
    }

    public void dismiss() {
        mBinding.viewAlpha.main.setVisibility(View.GONE);
    }

    /**
     * Both buttons only hide the panel, because alpha is written on every change and close does
     * not restore the earlier value.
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
