/*
 * Shows and hides a material panel that lives inside the poster editor layout, and lets the user
 * pick one image from the device gallery. showPopup builds one MaterialFragment per tab title,
 * puts them in a pager adapter and binds the tab strip to that pager. The gallery button first
 * asks for the storage permission group, then opens a single-image picker. The picked path is
 * posted on the default EventBus as a MessageEvent with code 101. The Activity passed in must be a
 * FragmentActivity, because showPopup casts it to get the support fragment manager.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.jalletia.phoster.ui.fragment.MaterialFragment;
import com.jalletia.phoster.ui.view.WeChatPresenter;
import com.jalletia.phoster.utils.CountDownUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnStringCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 素材资源管理
 */

public class MaterialPopup implements  View.OnClickListener{

    /**
     * Used as the FragmentActivity for the fragment manager, as the context for the permission and
     * dialog builders, and as the host for the image picker.
     */
    private Activity mContext;

    /**
     * Binding of the editor screen; only its viewMaterial sub-layout is touched here.
     */
    private ActivityPhosterEditorBinding mBinding;

    /**
     * Rebuilt on every showPopup call, so after each call it holds exactly tabList.length
     * fragments, in tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles, in order. Each title's index, as a string, becomes the first argument of its
     * fragment; for example "图案" sits at index 1 and gets "1".
     */
    private String[] tabList = {"边框", "图案", "线条", "条幅","餐饮","人物"};


    public MaterialPopup(Activity context,ActivityPhosterEditorBinding binding){
        mContext = context;
        mBinding = binding;
    }


    /**
     * Safe to call more than once: each call replaces the fragments, the adapter and both click
     * listeners rather than adding to them.
     */
    public void showPopup(){
        mBinding.viewMaterial.main.setVisibility(View.VISIBLE);
        // Without this clear, a second showPopup would append a second set of six fragments to the
        // ones already in the list.
        fragments.clear();
        for (int i = 0; i < tabList.length; i++) {
            // i + "" turns the tab index into the string id, so the tab index and the fragment's
            // first argument stay in step.
            fragments.add(MaterialFragment.newInstance(i + "", tabList[i]));
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(((FragmentActivity)mContext).getSupportFragmentManager(), fragments, tabList);
        mBinding.viewMaterial.vpMaterial.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive in the pager.
        mBinding.viewMaterial.vpMaterial.setOffscreenPageLimit(1);
        // The tab strip is bound only after the adapter is set, and it gets the same titles array,
        // so tabs and pages line up one to one.
        mBinding.viewMaterial.materialTabLayout.setViewPager(mBinding.viewMaterial.vpMaterial, tabList);
        mBinding.viewMaterial.materialTabLayout.setCurrentTab(0);
        mBinding.viewMaterial.materialTabLayout.notifyDataSetChanged();

        mBinding.viewMaterial.ivClose.setOnClickListener(this);
        mBinding.viewMaterial.btnPhoneGallery.setOnClickListener(this);
    }

    /**
     * Only hides the panel; the fragments, the adapter and the listeners stay in place until the
     * next showPopup replaces them.
     */
    public void dismiss(){
        mBinding.viewMaterial.main.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_phone_gallery:
                // A second tap inside CountDownUtil's double-click window is ignored, so the
                // permission flow cannot start twice.
                if(CountDownUtil.isDoubleClick()) return;
                // When storage is already granted, the explanation dialog is skipped and the code
                // goes straight to the permission request path.
                if(XXPermissions.isGranted(mContext, Permission.Group.STORAGE)){
                    checkStoragePermissions();
                }else{
                    // The explanation dialog cannot be dismissed by back or by tapping outside, so
                    // the user must choose. Only the positive button has a callback; the negative
                    // button just closes the dialog.
                    new MaterialDialog.Builder(mContext)
                            .title("权限申请")
                            .content("此功能需要授予存储权限，用于显示您设备上的图片")
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .negativeText("取消")
                            .positiveText("去申请")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    checkStoragePermissions();
                                }
                            })
                            .show();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }



    /**
     * 检查存储权限
     */
    private void checkStoragePermissions() {
        // Requests the whole storage group. If every permission is granted, the picker opens. A
        // partial grant does nothing. A permanent denial shows a dialog that leads to the app's
        // permission settings. A plain denial does nothing, so the user can tap the gallery button
        // again.
        XXPermissions.with(mContext)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // When only some of the storage permissions are granted, allGranted is
                        // false and the picker stays closed.
                        if (allGranted) {
                            showPhotoPicker();
                        }
                    }

                    @Override
                    public void onDenied(final List<String> permissions, boolean doNotAskAgain) {
                        // Only a "do not ask again" denial gets the settings dialog, because in
                        // that case the system will not prompt again.
                        if (doNotAskAgain) {
                            new MaterialDialog.Builder(mContext)
                                    .title("权限提示")
                                    .content("此功能需要获取存储权限，否则无法正常使用，请前往设置打开")
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .negativeText("取消")
                                    .positiveText("去设置")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Passes the list of denied permissions so that
                                            // XXPermissions can open the matching settings page.
                                            XXPermissions.startPermissionActivity(mContext, permissions);
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * 显示选图控件
     */
    private void showPhotoPicker() {
        // Set up for exactly one still image: at most one pick, GIF removed from the image types,
        // and no camera entry.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)//设置选择图片上限
                .setColumnCount(3)//每行图片数
                .mimeTypes(MimeType.ofImage())//设置选择类型
                .filterMimeTypes(MimeType.GIF)//在所选类型中，过滤掉部分格式
                .showCamera(false)//设置是否开启拍照
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(false)
                .setSinglePickImageOrVideoType(false)
                .setSinglePickWithAutoComplete(false)//单选时直接返回
                .setOriginal(false)//是否支持原图
                .setDefaultOriginal(false)//是否支持默认原图
                .setSelectMode(0)
                .pick(mContext, new OnStringCompleteListener() {
                    @Override
                    public void onPickComplete(String path) {
                        // The path is carried as the event's object under code 101, so a
                        // subscriber has to check that code and read the object as a String.
                        MessageEvent event = new MessageEvent(101);
                        event.setObj(path);
                        EventBus.getDefault().post(event);
                    }
                });
    }


}
