/*
 * Shows a large text box for editing the selected TextSticker. The box is filled from the sticker,
 * and each edit is written back to the sticker, which is then resized and redrawn. Each edit is
 * also mirrored into the single-line add-text field. The watcher is attached in showPopup and
 * removed in dismiss, so edits reach the sticker only while the box is open.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.mivetec.sticker.TextSticker;

/**
 * 大文本框
 *
 */
public class BigtextBoxPopup implements View.OnClickListener {
    private ActivityPhosterEditorBinding mBinding;
    private Activity mContext;
    private TextSticker textSticker;

    public BigtextBoxPopup(Activity mContext, ActivityPhosterEditorBinding binding, TextSticker textSticker) {
        this.mContext = mContext;
        mBinding = binding;
        this.textSticker = textSticker;
    }

    public void showPopup() {
        mBinding.viewBigTextbox.main.setVisibility(View.VISIBLE);
        // The box is filled before the watcher is added, so loading the current text does not
        // write back to the sticker.
        mBinding.viewBigTextbox.etContent.setText(textSticker.getText());
        mBinding.viewBigTextbox.btnSingleTextbox.setOnClickListener(this);
        mBinding.viewBigTextbox.btnComplete.setOnClickListener(this);

        mBinding.viewBigTextbox.etContent.addTextChangedListener(editTextWatcher);
    }

    public void dismiss() {
        mBinding.viewBigTextbox.main.setVisibility(View.GONE);
        mBinding.viewBigTextbox.etContent.removeTextChangedListener(editTextWatcher);
        KeyboardUtils.hideSoftInput(mContext);
    }

    /**
     * Only afterTextChanged acts. It keeps the sticker, the canvas and viewAddText.etContent in
     * step with the box on every keystroke.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            textSticker.setText(editable.toString());
            //自动调整大小
            textSticker.resizeText();
            mBinding.stickerView.invalidate();
            mBinding.viewAddText.etContent.setText(editable.toString());
        }
    };

    @Override
    public void onClick(View view) {
        // Both buttons just close the box; edits are already applied live, so there is nothing to
        // commit.
        switch (view.getId()) {
            case R.id.btn_single_textbox:
                dismiss();
                break;
            case R.id.btn_complete:
                dismiss();
                break;
            default:
                break;
        }
    }
}
