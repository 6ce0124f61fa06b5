/*
 * Drives the text-editing panel inside the poster editor layout for one TextSticker. It shows the
 * panel, fills the input field and font label from the sticker, and turns each keystroke and style
 * tap into a change on the sticker, followed by a redraw of the sticker view. Colour, size,
 * spacing, typeface and big-text-box editing go to sub-popups built on the same binding and
 * sticker. Their references are kept so that dismiss and setTextSticker can close them. A shared
 * TextWatcher links the field to the current sticker, and it is only attached after the field has
 * been filled from that sticker.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.mivetec.sticker.TextSticker;

public class AddTextPopup implements View.OnClickListener {
    private Activity mContext;
    private ActivityPhosterEditorBinding mBinding;
    /**
     * The sticker that edits target. It is public and reassigned by setTextSticker, and the
     * watcher and click handlers read it when the event fires, so edits go to the current sticker
     * rather than the one that was passed to the constructor.
     */
    public TextSticker textSticker;
    /**
     * Each sub-popup stays null until its button is tapped, and each tap builds a fresh instance
     * in place of the previous one.
     */
    private BigtextBoxPopup bigtextBoxPopup;
    private TypefacePopup typefacePopup;
    private ColorPopup colorPopup;
    private TextSizePopup textSizePopup;
    private TextSpacePopup textSpacePopup;


    public AddTextPopup(Activity context, ActivityPhosterEditorBinding binding, TextSticker textSticker) {
        mContext = context;
        mBinding = binding;
        this.textSticker = textSticker;
    }

    /**
     * The field is filled from the sticker before the watcher is attached, so loading the text
     * does not loop back into setText, resizeText and a redraw. An empty font resource shows a
     * fixed default-font label; otherwise the sticker's font name is shown.
     */
    public void showInputTextPopup() {
        mBinding.viewAddText.main.setVisibility(View.VISIBLE);
        mBinding.viewAddText.etContent.setText(textSticker.getText());
        mBinding.viewAddText.etContent.setShowClear();
        if (TextUtils.isEmpty(textSticker.getFontRes())) {
            mBinding.viewAddText.tvFont.setText("默认字体");
        } else {
            mBinding.viewAddText.tvFont.setText(textSticker.getFontName());
        }

        mBinding.viewAddText.btnComplete.setOnClickListener(this);
        mBinding.viewAddText.btnBigTextbox.setOnClickListener(this);
        mBinding.viewAddText.llBold.setOnClickListener(this);
        mBinding.viewAddText.llItalic.setOnClickListener(this);
        mBinding.viewAddText.llUnderline.setOnClickListener(this);
        mBinding.viewAddText.llAlignLeft.setOnClickListener(this);
        mBinding.viewAddText.llAlignCenter.setOnClickListener(this);
        mBinding.viewAddText.llAlignRight.setOnClickListener(this);
        mBinding.viewAddText.clFont.setOnClickListener(this);
        mBinding.viewAddText.llTextcolor.setOnClickListener(this);
        mBinding.viewAddText.llTextsize.setOnClickListener(this);
        mBinding.viewAddText.llTextspace.setOnClickListener(this);
        mBinding.viewAddText.etContent.addTextChangedListener(editTextWatcher);
    }


    /**
     * Hides the panel and detaches the watcher, so later changes to the field no longer reach the
     * sticker. It then closes and releases any sub-popup that was opened, and hides the soft
     * keyboard.
     */
    public void dismiss() {
        mBinding.viewAddText.main.setVisibility(View.GONE);
        mBinding.viewAddText.etContent.removeTextChangedListener(editTextWatcher);
        if (bigtextBoxPopup != null) {
            bigtextBoxPopup.dismiss();
            bigtextBoxPopup = null;
        }

        if (typefacePopup != null) {
            typefacePopup.dismiss();
            typefacePopup = null;
        }

        if (colorPopup != null) {
            colorPopup.dismiss();
            colorPopup = null;
        }
        if (textSizePopup != null) {
            textSizePopup.dismiss();
            textSizePopup = null;
        }
        if (textSpacePopup != null) {
            textSpacePopup.dismiss();
            textSpacePopup = null;
        }
        KeyboardUtils.hideSoftInput(mContext);
    }

    /**
     * Switches the panel to another sticker, possibly while it is showing. The watcher is removed
     * before setText so that filling the field does not fire afterTextChanged and resize and
     * redraw the new sticker. It is re-added afterwards so that typing edits the new sticker. Open
     * sub-popups are closed because each was built for the previous sticker.
     */
    public void setTextSticker(TextSticker textSticker) {
        mBinding.viewAddText.etContent.removeTextChangedListener(editTextWatcher);
        this.textSticker = textSticker;
        mBinding.viewAddText.etContent.setText(this.textSticker.getText());
        if (TextUtils.isEmpty(this.textSticker.getFontRes())) {
            mBinding.viewAddText.tvFont.setText("默认字体");
        } else {
            mBinding.viewAddText.tvFont.setText(this.textSticker.getFontName());
        }
        mBinding.viewAddText.etContent.addTextChangedListener(editTextWatcher);
        if (bigtextBoxPopup != null) {
            bigtextBoxPopup.dismiss();
            bigtextBoxPopup = null;
        }

        if (typefacePopup != null) {
            typefacePopup.dismiss();
            typefacePopup = null;
        }

        if (colorPopup != null) {
            colorPopup.dismiss();
            colorPopup = null;
        }
        if (textSizePopup != null) {
            textSizePopup.dismiss();
            textSizePopup = null;
        }
        if (textSpacePopup != null) {
            textSpacePopup.dismiss();
            textSpacePopup = null;
        }
    }

    /**
     * Only afterTextChanged acts. It copies the whole field text into the sticker, calls
     * resizeText so the sticker's bounds follow the new text, and invalidates the sticker view so
     * the change is redrawn.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            textSticker.setText(s.toString());
            textSticker.resizeText();
            mBinding.stickerView.invalidate();
            mBinding.viewAddText.etContent.setShowClear();
        }
    };

    /**
     * Routes taps by view id. Style entries change the sticker in place, while sub-popup entries
     * replace the stored reference with a new instance and show it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                dismiss();
                break;
            case R.id.btn_big_textbox:
                bigtextBoxPopup = new BigtextBoxPopup(mContext, mBinding, textSticker);
                bigtextBoxPopup.showPopup();
                break;
            case R.id.cl_font:
                typefacePopup = new TypefacePopup(mContext, mBinding, textSticker);
                typefacePopup.showPopup();
                break;
            // Bold, italic and underline each flip their flag on the sticker. The flip is followed
            // by resizeText, so the bounds are recomputed for the new style, and then by a redraw.
            case R.id.ll_bold:
                if (textSticker != null) {
                    if (textSticker.isFakeBoldText) {
                        textSticker.setFakeBoldText(false);
                    } else {
                        textSticker.setFakeBoldText(true);
                    }
                    textSticker.resizeText();
                    mBinding.stickerView.invalidate();
                }
                break;
            case R.id.ll_italic:
                if (textSticker != null) {
                    if (textSticker.isItalic) {
                        textSticker.setItalic(false);
                    } else {
                        textSticker.setItalic(true);
                    }
                    textSticker.resizeText();
                    mBinding.stickerView.invalidate();
                }
                break;
            case R.id.ll_underline:
                if (textSticker != null) {
                    if (textSticker.isUnderline) {
                        textSticker.setUnderline(false);
                    } else {
                        textSticker.setUnderline(true);
                    }
                    textSticker.resizeText();
                    mBinding.stickerView.invalidate();
                }
                break;
            // ALIGN_NORMAL and ALIGN_OPPOSITE are start and end alignment, which match left and
            // right for left-to-right text.
            case R.id.ll_align_left:
                textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                textSticker.resizeText();
                mBinding.stickerView.invalidate();
                break;
            case R.id.ll_align_center:
                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                textSticker.resizeText();
                mBinding.stickerView.invalidate();
                break;
            case R.id.ll_align_right:
                textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                textSticker.resizeText();
                mBinding.stickerView.invalidate();
                break;
            case R.id.ll_textcolor:
                colorPopup = new ColorPopup(mContext, mBinding, textSticker);
                colorPopup.showPopup();
                break;
            case R.id.ll_textsize:
                textSizePopup = new TextSizePopup(mContext, mBinding, textSticker);
                textSizePopup.showPopup();
                break;
            case R.id.ll_textspace:
                textSpacePopup = new TextSpacePopup(mContext, mBinding, textSticker);
                textSpacePopup.showPopup();
                break;
        }
    }
}
