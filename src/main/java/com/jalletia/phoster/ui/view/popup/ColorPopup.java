/*
 * Colour panel for a TextSticker with two tabs, fill colour and stroke colour, which share one
 * colour grid and an alpha seek bar. On tab 0 a tapped colour goes to the fill; on any other tab
 * it goes to the stroke and turns the stroke on. The stroke tab also shows a clear button that
 * turns the stroke off. Every change writes straight to the sticker and redraws the sticker view,
 * so closing needs no commit. The custom entry swaps this panel for a CustomColorPopup on the same
 * sticker.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.ColorAdapter;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.entity.BgTabEntity;
import com.jalletia.phoster.utils.DataUtil;
import com.mivetec.sticker.TextSticker;

import java.util.ArrayList;

/**
 * 文字color 设置菜单
 *
 */
public class ColorPopup implements View.OnClickListener {
    private ActivityPhosterEditorBinding mBinding;
    private Activity mContext;
    private ColorAdapter mAdapter;
    private CustomColorPopup customColorPopup;
    private TextSticker textSticker;

    public ColorPopup(Activity mContext, ActivityPhosterEditorBinding binding, TextSticker textSticker) {
        this.mContext = mContext;
        mBinding = binding;
        this.textSticker = textSticker;
    }

    /**
     * Each call resets to the fill tab, hides the clear-stroke button, and builds a fresh layout
     * manager and colour adapter for the grid.
     */
    public void showPopup() {
        mBinding.viewTextcolor.main.setVisibility(View.VISIBLE);
        if (mBinding.viewTextcolor.colorTabLayout.getTabCount() == 0) {
            ArrayList<CustomTabEntity> colorTabs = new ArrayList<>();
            colorTabs.add(new BgTabEntity("字体颜色"));
            colorTabs.add(new BgTabEntity("描边颜色"));
            mBinding.viewTextcolor.colorTabLayout.setTabData(colorTabs);
        } else {
            mBinding.viewTextcolor.colorTabLayout.setCurrentTab(0);
        }

        mBinding.viewTextcolor.tvClearStroke.setVisibility(View.GONE);

        mBinding.viewTextcolor.rvColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        mAdapter = new ColorAdapter(DataUtil.getColorList());
        mBinding.viewTextcolor.rvColor.setAdapter(mAdapter);

        mBinding.viewTextcolor.sbAlpha.setFocusable(true);
        mBinding.viewTextcolor.sbAlpha.setFocusableInTouchMode(true);

        mBinding.viewTextcolor.ivClose.setOnClickListener(this);
        mBinding.viewTextcolor.ivOk.setOnClickListener(this);
        mBinding.viewTextcolor.tvCustom.setOnClickListener(this);
        mBinding.viewTextcolor.tvClearStroke.setOnClickListener(this);
        mBinding.viewTextcolor.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateAlpha(progress);
                // The label shows progress as a percent of 255. Progress 128 gives 128 / 255 * 100
                // = 50.2, which is cut to 50%.
                mBinding.viewTextcolor.tvProgress.setText((int) (progress / 255f * 100) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set after the listener is attached, so moving the bar to the sticker's current alpha
        // also runs the listener when the value differs.
        mBinding.viewTextcolor.sbAlpha.setProgress(textSticker.getAlpha());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int color =  ColorUtils.getColor(mAdapter.getItem(position));
                // The tab selected at tap time decides the target: tab 0 is the fill and anything
                // else is the stroke.
                if (mBinding.viewTextcolor.colorTabLayout.getCurrentTab() == 0) {
                    textSticker.setTextColor(color);
                    mBinding.stickerView.invalidate();
                } else {
                    // Picking a stroke colour also enables the stroke, so it shows again after a
                    // clear.
                    textSticker.setHasStroke(true);
                    textSticker.setStrokeColor(color);
                    mBinding.stickerView.invalidate();
                }

            }
        });
        mBinding.viewTextcolor.colorTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The clear-stroke button is offered only on the stroke tab.
                if (position == 0) {
                    mBinding.viewTextcolor.tvClearStroke.setVisibility(View.GONE);
                } else {
                    mBinding.viewTextcolor.tvClearStroke.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Passes the seek bar value straight to the sticker as its alpha, then redraws the canvas.
     */
    private void updateAlpha(int alpha) {
        textSticker.setAlpha(alpha);
        mBinding.stickerView.invalidate();
    }

    /**
     * Also closes and drops any CustomColorPopup started from this panel.
     */
    public void dismiss() {
        mBinding.viewTextcolor.main.setVisibility(View.GONE);
        if (customColorPopup != null) {
            customColorPopup.dismiss();
            customColorPopup = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // OK and close both just hide the panel, since changes are already live.
            case R.id.iv_ok:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_custom:
                // Hides this panel first, which also closes any earlier custom popup, then opens a
                // new one on the same sticker.
                dismiss();
                customColorPopup = new CustomColorPopup(mContext, mBinding, textSticker);
                customColorPopup.showPopup();
                break;
            case R.id.tv_clear_stroke:
                // Clearing turns the stroke off and leaves the panel open on the stroke tab.
                textSticker.setHasStroke(false);
                mBinding.stickerView.invalidate();
                break;
            default:
                break;
        }
    }
}
