/*
 * Drives the background panel inside the editor layout. It fills two grids, one of stock
 * backgrounds and one of colours, and switches between them with a two-tab bar. Picks are not
 * applied here: they are posted on the EventBus as MessageEvent codes, 103 with the chosen
 * background item, 105 with a colour int and 104 with the path of a cropped gallery image. The
 * gallery path runs from onClick through the storage-permission check to showPhotoPicker. A
 * CustomBgPopup opened from here is kept so that dismiss can close it too.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.BackgroundAdapter;
import com.jalletia.phoster.adapter.ColorAdapter;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.entity.BgTabEntity;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.ui.view.WeChatPresenter;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.DataUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnStringCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 背景图片
 *
 */
public class BackgroundPopup implements View.OnClickListener {
    /**
     * Editor binding shared with the other popups; this class only touches viewBackground, plus
     * clStickerView for the crop ratio.
     */
    private ActivityPhosterEditorBinding mBinding;
    private Activity mContext;
    private BackgroundAdapter mAdapter;
    private ColorAdapter colorAdapter;
    /**
     * Set only while a custom colour panel opened from here is live; dismiss clears it.
     */
    private CustomBgPopup customBgPopup;

    /**
     * Both grids are built here, with 4 columns for backgrounds and 8 for colours, so repeated
     * showPopup calls reuse the same adapters.
     */
    public BackgroundPopup(Activity mContext, ActivityPhosterEditorBinding binding) {
        this.mContext = mContext;
        mBinding = binding;
        if (mAdapter == null) {
            mBinding.viewBackground.rvBackground.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter = new BackgroundAdapter(DataUtil.getBackgroundList());
            mBinding.viewBackground.rvBackground.setAdapter(mAdapter);
        }
        if (colorAdapter == null) {
            mBinding.viewBackground.rvBgColor.setLayoutManager(new GridLayoutManager(mContext, 8));
            colorAdapter = new ColorAdapter(DataUtil.getColorList());
            mBinding.viewBackground.rvBgColor.setAdapter(colorAdapter);
        }
    }

    /**
     * Shows the panel and always resets it to the first tab with the background grid visible. Each
     * call sets the same click, item and tab listeners again.
     */
    public void showPopup() {
        mBinding.viewBackground.main.setVisibility(View.VISIBLE);
        // Tabs are created only the first time; later calls just jump back to tab 0, so the tab
        // list is never added twice.
        if (mBinding.viewBackground.bgTabLayout.getTabCount() == 0) {
            ArrayList<CustomTabEntity> bgTabs = new ArrayList<>();
            bgTabs.add(new BgTabEntity("背景库"));
            bgTabs.add(new BgTabEntity("颜色"));
            mBinding.viewBackground.bgTabLayout.setTabData(bgTabs);

        } else {
            mBinding.viewBackground.bgTabLayout.setCurrentTab(0);
        }
        mBinding.viewBackground.rvBackground.setVisibility(View.VISIBLE);
        mBinding.viewBackground.llBgColor.setVisibility(View.GONE);
        mBinding.viewBackground.ivClose.setOnClickListener(this);
        mBinding.viewBackground.btnPhoneGallery.setOnClickListener(this);
        mBinding.viewBackground.tvBgCustom.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Code 103 carries the adapter item itself at the tapped position.
                MessageEvent messageEvent = new MessageEvent(103);
                messageEvent.setObj(mAdapter.getItem(position));
                EventBus.getDefault().post(messageEvent);
            }
        });
        mBinding.viewBackground.bgTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 shows the background grid and any other tab shows the colour block; the
                // two are never visible together.
                if (position == 0) {
                    mBinding.viewBackground.rvBackground.setVisibility(View.VISIBLE);
                    mBinding.viewBackground.llBgColor.setVisibility(View.GONE);
                } else {
                    mBinding.viewBackground.rvBackground.setVisibility(View.GONE);
                    mBinding.viewBackground.llBgColor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ColorUtils.getColor turns the list entry, a colour resource id, into a colour
                // int. CustomBgPopup posts the same code 105, so swatches and the custom picker
                // feed one handler.
                MessageEvent messageEvent = new MessageEvent(105);
                messageEvent.setObj(ColorUtils.getColor(colorAdapter.getItem(position)));
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    /**
     * Hides the panel and also closes and forgets any CustomBgPopup opened from it, so the next
     * tap on the custom entry starts a fresh one.
     */
    public void dismiss() {
        mBinding.viewBackground.main.setVisibility(View.GONE);
        if (customBgPopup != null) {
            customBgPopup.dismiss();
            customBgPopup = null;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_phone_gallery:
                // A rapid second tap is ignored, so the permission flow and the picker are not
                // started twice.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // If storage is already granted, the explanation dialog is skipped. Otherwise the
                // user first sees why the permission is needed, and the request only starts from
                // the positive button; cancel ends the flow.
                if (XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
                    checkStoragePermissions();
                } else {
                    new MaterialDialog.Builder(mContext)
                            .title("权限申请").content("此功能需要授予存储权限，用于显示您设备上的图片").cancelable(false)
                            .canceledOnTouchOutside(false).negativeText("取消").positiveText("去申请")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    checkStoragePermissions();
                                }
                            }).show();
                }
                break;
            case R.id.tv_bg_custom:
                // A new CustomBgPopup is made on every tap and replaces the held reference.
                customBgPopup = new CustomBgPopup(mContext, mBinding);
                customBgPopup.showPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the storage group. The picker opens only when every permission in the group is
     * granted, so a partial grant does nothing.
     */
    private void checkStoragePermissions() {
        XXPermissions.with(mContext)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            showPhotoPicker();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Only a permanent denial gets an answer: a dialog that leads to the
                        // system settings page for the denied permissions. An ordinary denial
                        // leaves the panel as it was.
                        if (doNotAskAgain) {
                            new MaterialDialog.Builder(mContext)
                                    .title("权限提示").content("此功能需要获取存储权限，否则无法正常使用，请前往设置打开")
                                    .cancelable(false).canceledOnTouchOutside(false).negativeText("取消")
                                    .positiveText("去设置")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // 跳转到权限设置页
                                            XXPermissions.startPermissionActivity(mContext, permissions);
                                        }
                                    }).show();
                        }
                    }
                });

    }

    /**
     * Opens a single-image picker with the camera and preview, and with GIFs filtered out. It then
     * crops to the canvas aspect ratio and posts the cropped file path as code 104.
     */
    private void showPhotoPicker() {
        //背景比例
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.clStickerView.getLayoutParams();
        // Width and height come from the canvas layout params. A 1080 by 1920 canvas gives a 9:16
        // crop, so the new background matches the canvas shape.
        int width = params.width;
        int height = params.height;
        ImagePicker
                .withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(3)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(true)
                .setPreview(true)
                .setPreviewVideo(true)  // 是否支持视频预览
                .setVideoSinglePick(false)  // 是否为视频单选
                .setSinglePickImageOrVideoType(false)   // 是否单一类型选择
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)
                .setDefaultOriginal(false) //是否默认原图
                .setSelectMode(0) //设置选择模式
                .cropSaveInDCIM(false) //是否将裁剪后的图片保存至公共目录
                .setCropRatio(width, height) //设置裁剪的比例，(宽，高)
                .cropRectMinMargin(100)
                .cropStyle(1)
                .cropGapBackgroundColor(Color.TRANSPARENT) //设置裁剪矩形框旁边的背景颜色
                .crop(mContext, new OnStringCompleteListener() {
                    @Override
                    public void onPickComplete(String path) {
                        MessageEvent messageEvent = new MessageEvent(104);
                        messageEvent.setObj(path);
                        EventBus.getDefault().post(messageEvent);
                    }
                });
    }
}
