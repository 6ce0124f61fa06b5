/*
 * Shows the editor's font panel, lists the available fonts and applies the tapped one to the text
 * sticker. Fonts bundled as assets, or already on disk, are applied at once. Other fonts are first
 * fetched by DownloadFontRun while the hosting PhosterEditorActivity shows a progress dialog, and
 * are applied in the success callback. Applying a font sets the list selection, the font-name
 * label in the add-text panel, the sticker's typeface and its stored font res and name, then
 * resizes and redraws the sticker.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.TypefaceAdapter;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.entity.FontEntity;
import com.jalletia.phoster.run.DownloadFontRun;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.DataUtil;
import com.jalletia.phoster.utils.FontsUtils;
import com.jalletia.phoster.utils.ToastUtil;
import com.mivetec.sticker.TextSticker;

public class TypefacePopup implements View.OnClickListener {
    private Activity mContext;
    private ActivityPhosterEditorBinding mBinding;
    private TypefaceAdapter mAdapter;

    private TextSticker textSticker;
    private String useingfonts;

    public TypefacePopup(Activity mContext, ActivityPhosterEditorBinding binding, TextSticker textSticker) {
        this.mContext = mContext;
        this.mBinding = binding;
        this.textSticker = textSticker;
    }

    public void showPopup() {

        mBinding.viewTypeface.main.setVisibility(View.VISIBLE);

        mBinding.viewTypeface.rvTypeface.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built from DataUtil.getFontsList each time the panel opens, so the list
        // reflects that call at that moment.
        mAdapter = new TypefaceAdapter(DataUtil.getFontsList());
        mBinding.viewTypeface.rvTypeface.setAdapter(mAdapter);
        mBinding.viewTypeface.ivClose.setOnClickListener(this);
        mBinding.viewTypeface.ivOk.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps within 300 ms of the previous CountDownUtil check are ignored; that
                // timestamp is static and shared with every other caller of the utility.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                FontEntity fontEntity = mAdapter.getItem(position);
                if (!fontEntity.isNeedDownload()) {
                    updateFonts(position, fontEntity);
                } else {
                    if (FontsUtils.isFontsExists(fontEntity.getRes())) {
                        updateFonts(position, fontEntity);
                    } else {
                        ((PhosterEditorActivity) mContext).showProgressBarDialog();
                        DownloadFontRun downloadFontRun = new DownloadFontRun(fontEntity);
                        downloadFontRun.setOnDownloadListener(new DownloadFontRun.OnDownloadListener() {
                            @Override
                            public void onDownloadFail() {
                                ((PhosterEditorActivity) mContext).dismissProgressBarDialog();
                                ToastUtil.showShortToast("下载字体失败！");
                            }

                            @Override
                            public void onDownloadProgress(int percent) {
                                ((PhosterEditorActivity) mContext).showProgress(percent, "正在下载字体…");
                            }

                            @Override
                            public void onDownloadSuccess() {
                                ((PhosterEditorActivity) mContext).dismissProgressBarDialog();
                                updateFonts(position, fontEntity);
                            }
                        });
                        // run() is invoked directly on the calling thread. The listener above
                        // hides the dialog on both failure and success, and only success applies
                        // the font.
                        downloadFontRun.run();
                    }
                }
            }
        });
    }

    /**
     * The font res chooses the source: an empty res means Typeface.DEFAULT, a downloadable font is
     * read from its file if present, and any other is loaded from assets. When loading yields null
     * the sticker keeps its old typeface, yet the res and name below are still stored.
     */
    private void updateFonts(int position, FontEntity fontEntity) {
        mAdapter.setIndex(position);
        mBinding.viewAddText.tvFont.setText(fontEntity.getName());
        if (!TextUtils.isEmpty(fontEntity.getRes())) {
            if (fontEntity.isNeedDownload()) {
                if (FontsUtils.isFontsExists(fontEntity.getRes())) {
                    Typeface typefaceFromFile = FontsUtils.getTypefaceFromFile(fontEntity.getRes());
                    if (typefaceFromFile != null) {
                        textSticker.setTypeface(typefaceFromFile);
                    }
                }
            } else {//从assets读取字体
                Typeface typefaceFromAsset = FontsUtils.getTypefaceFromAsset(fontEntity.getRes(), mContext);
                if (typefaceFromAsset != null) {
                    textSticker.setTypeface(typefaceFromAsset);
                }
            }
        } else {
            textSticker.setTypeface(Typeface.DEFAULT);
        }
        textSticker.setFontRes(fontEntity.getRes());
        textSticker.setFontName(fontEntity.getName());
        textSticker.resizeText();
        mBinding.stickerView.invalidate();
    }

    public void dismiss() {
        mBinding.viewTypeface.main.setVisibility(View.GONE);
    }

    /**
     * Close and OK both only hide the panel; the chosen font was already applied on tap.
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
