/*
 * Shows the editor's built-in gallery panel, which is a view in the binding and not a separate
 * dialog, and lets the user pick one image from the phone. showPopup makes the panel visible,
 * builds one GalleryFragment per tab label and wires them into a pager and its tab strip. Tapping
 * the phone-gallery button passes a double-click guard, then a storage-permission request, with an
 * explanation dialog first when access is not yet granted, and finally a single-image picker. The
 * chosen path is posted on the default EventBus as a MessageEvent with code 101. dismiss only
 * hides the panel.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalletia.phoster.R;
import com.jalletia.phoster.adapter.MyPagerAdapter;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.ui.fragment.GalleryFragment;
import com.jalletia.phoster.ui.view.WeChatPresenter;
import com.jalletia.phoster.utils.CountDownUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnStringCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryPopup implements View.OnClickListener {
    private ActivityPhosterEditorBinding mBinding;
    private Activity mContext;
    /**
     * Rebuilt on every showPopup call; it holds exactly one fragment per entry of tabList once
     * showPopup returns.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles. Index i is also passed to GalleryFragment as the string id, so the first label
     * gets "0" and the last gets "9". Reordering this array changes which id each tab uses.
     */
    private String[] tabList = new String[]{"美食", "教育", "娱乐", "旅游", "美妆", "节日", "自然", "运动", "人物", "酒店"};

    public GalleryPopup(Activity mContext, ActivityPhosterEditorBinding mBinding) {
        this.mContext = mContext;
        this.mBinding = mBinding;
    }

    public void showPopup() {
        mBinding.viewGallery.main.setVisibility(View.VISIBLE);
        mBinding.viewGallery.tvTitle.setText("图库");
        // Clearing first keeps repeated opens from piling up pages. Without it, a second showPopup
        // would hand the adapter 20 fragments for only 10 titles.
        fragments.clear();
        for (int i = 0; i < tabList.length; i++) {
            fragments.add(GalleryFragment.newInstance(i + "", tabList[i]));
        }
        // The cast requires the Activity given to the constructor to be a FragmentActivity; any
        // other Activity throws ClassCastException here.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), fragments, tabList);
        mBinding.viewGallery.vpGallery.setAdapter(myPagerAdapter);
        // Keeps one page on each side of the current tab alive, so neighbouring galleries are not
        // recreated on every swipe.
        mBinding.viewGallery.vpGallery.setOffscreenPageLimit(1);
        // Bound after the adapter is set, so the tab strip sees the pager's pages. The titles are
        // passed again so the labels match tabList.
        mBinding.viewGallery.galleryTabLayout.setViewPager(mBinding.viewGallery.vpGallery, tabList);

        mBinding.viewGallery.galleryTabLayout.setCurrentTab(0);
        mBinding.viewGallery.galleryTabLayout.notifyDataSetChanged();

        mBinding.viewGallery.ivClose.setOnClickListener(this);
        mBinding.viewGallery.btnPhoneGallery.setOnClickListener(this);
    }

    public void dismiss() {
        mBinding.viewGallery.main.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_phone_gallery) {
            if (CountDownUtil.isDoubleClick()) {
                return;
            }
            // Even when access is already granted, the call still goes through
            // checkStoragePermissions. The picker opens only from its onGranted callback.
            if (XXPermissions.isGranted(mContext, Permission.Group.STORAGE)) {
                checkStoragePermissions();
            } else {
                // Rationale dialog that cannot be dismissed by back or an outside tap. Only the
                // positive button continues to the system request; the negative button just closes
                // it.
                new MaterialDialog.Builder(mContext)
                        .title("权限申请")
                        .content("此功能需要授予存储权限，用于显示您设备上的图片")
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .negativeText("取消")
                        .positiveText("去申请")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                checkStoragePermissions();
                            }
                        })
                        .show();
            }

        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    private void checkStoragePermissions() {
        XXPermissions.with(mContext).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // only open the picker once every storage permission is granted
                if (all) {
                    showPhotoPicker();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // permanently denied: offer to open the system settings page
                if (never) {
                    // A denial that is not permanent (never false) shows nothing here, so the user
                    // can simply tap the button again to be asked once more.
                    new MaterialDialog.Builder(mContext)
                            .title("权限提示")
                            .content("此功能需要获取存储权限，否则无法正常使用，请前往设置打开")
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .negativeText("取消")
                            .positiveText("去设置")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Passes the denied permission list so the settings page opens
                                    // for those permissions.
                                    XXPermissions.startPermissionActivity(mContext, permissions);
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void showPhotoPicker() {
        // Configured for a single still image: at most 1 item, image MIME types with GIF filtered
        // out, and no camera entry.
        ImagePicker
                .withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//最大选择图片数量
                .setColumnCount(3)//列表页列数
                .mimeTypes(MimeType.ofImage())//选择类型
                .filterMimeTypes(MimeType.GIF)//过滤的类型
                .showCamera(false)//是否显示相机
                .setPreview(true)//单选多选时 是否显示预览
                .setPreviewVideo(true)//是否支持预览视频
                .setVideoSinglePick(false)//视频单独选择
                .setSinglePickImageOrVideoType(false)//设置单选情况下，支持单独对图片或视频进行选择并返回。
                .setSinglePickWithAutoComplete(false)//在单选模式下是否使选择一个后立即返回结果
                .setOriginal(false)//是否支持原图选择
                .setDefaultOriginal(false)//默认是否原图
                .setSelectMode(0)//设置选择模式
                .pick(mContext, new OnStringCompleteListener() {
                    @Override
                    public void onPickComplete(String path) {
                        // The popup stays open after picking. Whichever EventBus subscriber
                        // handles code 101 receives the file path through setObj.
                        MessageEvent messageEvent = new MessageEvent(101);
                        messageEvent.setObj(path);
                        EventBus.getDefault().post(messageEvent);
                    }
                });

    }
}
