/*
 * Lets the user crop one image, named by intent extras as either a file path or a drawable
 * resource, in one of three modes chosen from a tab bar. Ratio and circle modes share one crop
 * view that Glide loads; free mode uses a second crop view loaded from a Uri built for the same
 * image. On completion, the crop is saved as a WEBP file on an IO thread while a progress dialog
 * shows. A usable path is posted on EventBus as a MessageEvent with code 102 and the activity
 * finishes; an empty or "Exception:"-prefixed result shows an error tip instead. The fields
 * cropWay, aspectX/aspectY and progressDialog are shared by the tab listener, the click handler
 * and the save callbacks.
 */
package com.jalletia.phoster.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.databinding.ActivityImageCropBinding;
import com.jalletia.phoster.entity.ImageTabEntity;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.ui.view.WeChatPresenter;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.utils.PBitmapUtils;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * 裁剪图片
 */
public class ImageCropActivity extends BaseActivity<ActivityImageCropBinding> implements CancelAdapt {

    /**裁剪方式
     * 0，比例裁剪
     * 1，自由裁剪
     * 2，形状（圆形）裁剪
     */
    private int cropWay = 0;

    /**是否沙河目录*/
    private boolean isStorage;
    /**沙河路径*/
    private String imagePath;
    /**资源图片*/
    private int imageRes;

    /**wechat presenter*/
    private WeChatPresenter presenter;

    @Override
    protected int loadView() {
        return R.layout.activity_image_crop;
    }

    @Override
    protected ActivityImageCropBinding getViewBinding() {
        return ActivityImageCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        // When "image_type" is true only imagePath is read; otherwise imageRes is read with
        // default 0. The other field keeps its default, so every later use branches on isStorage
        // to pick the one that was set.
        isStorage = getIntent().getBooleanExtra("image_type",false);
        if(isStorage)imagePath = getIntent().getStringExtra("image_path");
        else imageRes = getIntent().getIntExtra("image_res",0);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        ImageTabEntity ratioTab = new ImageTabEntity("比例裁剪", R.drawable.crop_ratio_light,R.drawable.crop_ratio_normal);
        ImageTabEntity freeTab = new ImageTabEntity("自由裁剪", R.drawable.crop_custom_light,R.drawable.crop_custom_normal);
        ImageTabEntity shapeTab = new ImageTabEntity("形状裁剪", R.drawable.crop_shape_light,R.drawable.crop_shape_normal);
        tabEntities.add(ratioTab);
        tabEntities.add(freeTab);
        tabEntities.add(shapeTab);
        mViewBinding.commonTabLayout.setTabData(tabEntities);
        mViewBinding.commonTabLayout.setCurrentTab(0);
        // These visibility settings match the position 0 branch of the tab listener, so the screen
        // starts consistent with cropWay 0.
        mViewBinding.llCropRatio.setVisibility(View.VISIBLE);
        mViewBinding.cropView.setVisibility(View.VISIBLE);
        mViewBinding.freeCropView.setVisibility(View.GONE);
        presenter = new WeChatPresenter();




        mViewBinding.cropView.setMaxScale(7);
        // Change rotate Enable
        mViewBinding.cropView.setRotateEnable(true);

        mViewBinding.cropView.enable();
        // Change bouncy
        mViewBinding.cropView.setBounceEnable(true);
        mViewBinding.cropView.setCropMargin(100);

        mViewBinding.cropView.setCircle(false);
        // Gives aspectX/aspectY real values (3:4) before any tab switch reads them. Without it
        // they stay -1, and selecting tab 0 would pass -1, -1 to setCropRatio.
        setRatio(1);

        // SIZE_ORIGINAL with ARGB_8888 hands the crop view the full-resolution image rather than
        // one scaled down to the view's size.
        Glide.with(view.getContext())
                .load(isStorage?imagePath:imageRes)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).override(Target.SIZE_ORIGINAL)
                .into(mViewBinding.cropView);

        Uri uri = isStorage?UriUtils.file2Uri(FileUtils.getFileByPath(imagePath))
                :Uri.parse("android.resource://" + getResources().getResourcePackageName(imageRes) + '/' + getResources().getResourceTypeName(imageRes) + '/' + getResources().getResourceEntryName(imageRes));
        mViewBinding.freeCropView.load(uri)
                .execute(new LoadCallback() {
                    @Override public void onSuccess() {
                    }

                    @Override public void onError(Throwable e) {
                    }
                });

    }

    @Override
    public void initListener(View view) {
        // The activity is the listener for all seven views, and onClick dispatches them by view
        // id.
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvComplete.setOnClickListener(this);
        mViewBinding.tvRatio1.setOnClickListener(this);
        mViewBinding.tvRatio2.setOnClickListener(this);
        mViewBinding.tvRatio3.setOnClickListener(this);
        mViewBinding.tvRatio4.setOnClickListener(this);
        mViewBinding.tvRatio5.setOnClickListener(this);

        mViewBinding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // cropWay is read later by onClick: 1 routes completion to freeCropSave, and any
                // other value routes it to generateCropFile.
                cropWay = position;
                if (position == 0) {
                    mViewBinding.cropView.setCircle(false);
                    // Reapplies the last ratio picked in setRatio, because circle mode overwrote
                    // the crop view's ratio with 1:1.
                    mViewBinding.cropView.setCropRatio(aspectX, aspectY);
                    mViewBinding.llCropRatio.setVisibility(View.VISIBLE);
                    mViewBinding.cropView.setVisibility(View.VISIBLE);
                    mViewBinding.freeCropView.setVisibility(View.GONE);
                } else if (position == 1){
                    // Free mode hides the ratio row and the shared crop view; the free crop view
                    // already holds the image loaded in initView.
                    mViewBinding.llCropRatio.setVisibility(View.GONE);
                    mViewBinding.cropView.setVisibility(View.GONE);
                    mViewBinding.freeCropView.setVisibility(View.VISIBLE);
                }else{
                    mViewBinding.cropView.setCircle(true);
                    // Circle mode forces 1:1 on the view only. aspectX/aspectY are left unchanged,
                    // so switching back to tab 0 restores the earlier ratio.
                    mViewBinding.cropView.setCropRatio(1, 1);
                    mViewBinding.llCropRatio.setVisibility(View.GONE);
                    mViewBinding.cropView.setVisibility(View.VISIBLE);
                    mViewBinding.freeCropView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Holds the most recently shown progress dialog for whichever save path is running. Every
     * success, failure and crop-error callback dismisses it.
     */
    private DialogInterface progressDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                    // Ignores a quick second tap, which would start a second save and overwrite
                    // progressDialog, leaving the first dialog undismissed.
                    if (PViewSizeUtils.onDoubleClick()) return;
                    if (cropWay == 1) freeCropSave();
                    else generateCropFile();
                break;
            case R.id.tv_ratio_1:
                setRatio(1);
                break;
            case R.id.tv_ratio_2:
                setRatio(2);
                break;
            case R.id.tv_ratio_3:
                setRatio(3);
                break;
            case R.id.tv_ratio_4:
                setRatio(4);
                break;
            case R.id.tv_ratio_5:
                setRatio(5);
                break;
        }
    }


    /**
     * Both stay -1 until setRatio first runs from initView.
     */
    private int aspectX = -1;
    private int aspectY = -1;

    /**
     * Clears all five ratio buttons, then selects one and records its ratio: 1 gives 3:4, 2 gives
     * 1:1, 3 gives 4:3, 4 gives 3:2, 5 gives 16:9. Any other type leaves every button unselected
     * and reapplies the previous aspect values.
     */
    private void setRatio(int type) {
        mViewBinding.tvRatio1.setSelected(false);
        mViewBinding.tvRatio2.setSelected(false);
        mViewBinding.tvRatio3.setSelected(false);
        mViewBinding.tvRatio4.setSelected(false);
        mViewBinding.tvRatio5.setSelected(false);

        switch (type) {
            case 1:
                aspectX = 3;
                aspectY = 4;
                mViewBinding.tvRatio1.setSelected(true);
                break;
            case 2:
                aspectX = 1;
                aspectY = 1;
                mViewBinding.tvRatio2.setSelected(true);
                break;
            case 3:
                aspectX = 4;
                aspectY = 3;
                mViewBinding.tvRatio3.setSelected(true);
                break;
            case 4:
                aspectX = 3;
                aspectY = 2;
                mViewBinding.tvRatio4.setSelected(true);
                break;
            case 5:
                aspectX = 16;
                aspectY = 9;
                mViewBinding.tvRatio5.setSelected(true);
                break;
        }

        mViewBinding.cropView.setCropRatio(aspectX, aspectY);
    }


    //生成裁剪文件
    public void generateCropFile() {
        // The dialog is shown before the background task starts, and both task outcomes dismiss
        // it.
        progressDialog = presenter.showProgressDialog(this, ProgressSceneEnum.crop);

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Reads the current crop from the view on the IO thread, then saves it under a
                // timestamped name such as "crop_" followed by the current milliseconds.
                Bitmap bitmap = mViewBinding.cropView.generateCropBitmap();
                return saveBitmapToFile(bitmap, "crop_" + System.currentTimeMillis());
            }

            @Override
            public void onSuccess(String result) {

                if (progressDialog != null) progressDialog.dismiss();
                // The result goes to cropComplete, which decides between posting the path and
                // showing an error tip.
                cropComplete(result);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A thrown failure only closes the dialog; the user stays on this screen with no
                // tip.
                if (progressDialog!= null) progressDialog.dismiss();

            }
        });

    }


    private String saveBitmapToFile(Bitmap bitmap, String saveFileName) {
        // Saves as WEBP through the picker library, passing this activity as context, and returns
        // the string result from that call.
        return PBitmapUtils.saveBitmapToFile(aty,bitmap, saveFileName, Bitmap.CompressFormat.WEBP);
    }

    private void cropComplete(String cropPath) {
        // A result that is empty or starts with "Exception:" counts as a failed save, and the user
        // stays on this screen.
        if (TextUtils.isEmpty(cropPath) || cropPath.startsWith("Exception:")) {
            presenter.tip(ImageCropActivity.this, getString(R.string.picker_str_tip_singleCrop_error));
        } else {
            // Code 102 carries the saved file path as the event object. The activity finishes only
            // after the post.
            MessageEvent event = new MessageEvent(102);
            event.setObj(cropPath);
            EventBus.getDefault().post(event);
            finishActivity();
        }
    }

    //自由裁剪
    private void freeCropSave() {

        // Free-mode save runs in two steps: freeCropView crops asynchronously and hands back a
        // Bitmap, then that Bitmap is saved on an IO thread.
        progressDialog = presenter.showProgressDialog(this, ProgressSceneEnum.crop);
        Uri uri = isStorage?UriUtils.file2Uri(FileUtils.getFileByPath(imagePath))
                :Uri.parse("android.resource://" + getResources().getResourcePackageName(imageRes) + '/' + getResources().getResourceTypeName(imageRes) + '/' + getResources().getResourceEntryName(imageRes));

        mViewBinding.freeCropView.crop(uri).execute(new CropCallback() {
            @Override
            public void onSuccess(Bitmap cropped) {

                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        // Uses the Bitmap captured from the crop callback, with the same
                        // timestamped naming as generateCropFile.
                        return saveBitmapToFile(cropped, "crop_" + System.currentTimeMillis());
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (progressDialog != null) progressDialog.dismiss();
                        cropComplete(result);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        if (progressDialog!= null) progressDialog.dismiss();

                    }
                });
            }

            @Override public void onError(Throwable e) {
                // A crop error prints the stack trace and closes the dialog without showing a tip.
                e.printStackTrace();
                if (progressDialog!= null) progressDialog.dismiss();


            }
        });
    }


}
