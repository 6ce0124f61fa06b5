/*
 * A bottom sheet for exporting the current poster as PNG or JPG, either with the app-name
 * watermark or without it; the watermark-free export is for members only. Each button first looks
 * for a file already produced for that format and variant, using four path fields on the host
 * PhosterPreviewActivity. If the file is missing, the poster is rendered on an IO thread, saved to
 * a temp file, and its path is stored back on the activity. Either way, SharePopup then opens with
 * the file path and the chosen format. The type value only changes the labels, so saving and
 * sharing follow the same path.
 */
package com.jalletia.phoster.ui.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.jalletia.phoster.R;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.ui.activity.PhosterPreviewActivity;
import com.jalletia.phoster.ui.activity.VipCentreActivity;
import com.jalletia.phoster.utils.BitmapUtils;
import com.jalletia.phoster.utils.FileUtil;
import com.jalletia.phoster.utils.ToastUtil;
import com.mivetec.jar.uitls.MemberSanUtil;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import java.io.IOException;

/**
 * 保存分享弹窗
 */

@SuppressLint("ViewConstructor") // 自定义view构造方法
public class SaveSharePopup extends BottomPopupView {
    /**
     * Supplies the source image path that generate decodes each time it runs.
     */
    private PhosterEntity phosterEntity;

    /**
     * Kept as a field because the click listeners, the background task and showSharePopup all read
     * the format choice from it. It is checked (PNG) by default in onCreate.
     */
    private RadioButton rbPng;

    /**
     * Only picks the label texts in onCreate; it has no effect on what is generated. It is
     * shadowed by the parameter of generate.
     */
    private int type;// 1保存，否则分享

    public SaveSharePopup(@NonNull Context context,PhosterEntity phosterEntity,int type) {
        super(context);
        this.phosterEntity = phosterEntity;
        this.type = type;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_save_share;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.tv_title);
        rbPng = findViewById(R.id.rb_png);
        RadioButton rbJpg = findViewById(R.id.rb_jpg);
        TextView tvDownload1 = findViewById(R.id.tv_download1);
        TextView tvDownload2 = findViewById(R.id.tv_download2);

        // Builds the titles from two flags: save or share, and member or not. Non-members get the
        // same upgrade title in both modes.
        if(type == 1){
            tvDownload1.setText("含水印下载");
            tvDownload2.setText("高清无水印下载");
            if(MemberSanUtil.isMember()){
                tvTitle.setText("您已是会员，可高清无水印下载");
            }else{
                tvTitle.setText("升级VIP会员，无限次去水印导出");
            }
        }else{
            tvDownload1.setText("含水印分享");
            tvDownload2.setText("高清无水印分享");
            if(MemberSanUtil.isMember()){
                tvTitle.setText("您已是会员，可高清无水印分享");
            }else{
                tvTitle.setText("升级VIP会员，无限次去水印导出");
            }
        }

        // PNG is preselected, so a tap made without changing the radio buttons uses the PNG cache
        // field.
        rbPng.setChecked(true);

        // Watermarked export, open to everyone. When the cached file for the checked format
        // exists, it is reused; otherwise generate(0) makes it. dismiss runs right away in both
        // branches, and a running generate opens the share popup later on its own.
        tvDownload1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PViewSizeUtils.onDoubleClick()) return;

                if(rbPng.isChecked()){
                    // The cast requires the popup to be shown over a PhosterPreviewActivity; any
                    // other context throws ClassCastException.
                    if(FileUtils.isFileExists(((PhosterPreviewActivity)getContext()).watermarkPngPath)){
                        showSharePopup(((PhosterPreviewActivity)getContext()).watermarkPngPath);
                    }else{
                        generate(0);
                    }
                }else{
                    if(FileUtils.isFileExists(((PhosterPreviewActivity)getContext()).watermarkJpgPath)){
                        showSharePopup(((PhosterPreviewActivity)getContext()).watermarkJpgPath);
                    }else{
                        generate(0);
                    }
                }
                dismiss();
            }
        });
        // Watermark-free export; it follows the same cache-or-generate choice as the first button,
        // but uses the noWatermark fields and generate(1).
        tvDownload2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PViewSizeUtils.onDoubleClick()) return;

                // A non-member is sent to the VIP centre and nothing is generated or shared.
                if(!MemberSanUtil.isMember()){
                    getContext().startActivity(new Intent(getContext(),VipCentreActivity.class));
                    dismiss();
                    return;
                }

                if(rbPng.isChecked()){
                    if(FileUtils.isFileExists(((PhosterPreviewActivity)getContext()).noWatermarkPngPath)){
                        showSharePopup(((PhosterPreviewActivity)getContext()).noWatermarkPngPath);
                    }else{
                        generate(1);
                    }
                }else{
                    if(FileUtils.isFileExists(((PhosterPreviewActivity)getContext()).noWatermarkJpgPath)){
                        showSharePopup(((PhosterPreviewActivity)getContext()).noWatermarkJpgPath);
                    }else{
                        generate(1);
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * A type of 1 writes the poster without a watermark; any other value writes it with one. For
     * example, type 1 with JPG checked goes like this: decode the poster, run addWhiteBg, save as
     * JPEG to a temp jpg file, store that path in noWatermarkJpgPath, and return it to onSuccess.
     * The progress dialog stays up until onSuccess or onFail.
     */
    private void generate(int type){
        MProgressDialog.showProgress(getContext(),"加载中...");
        // ThreadUtils runs doInBackground on an IO thread and delivers onSuccess or onFail on the
        // main thread, which is where the popup and the toasts are shown.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                Bitmap posterBitmap = ImageUtils.getBitmap(phosterEntity.getImagePath());
                if(type == 1){
                    String imagePath;
                    // The radio button is read at the moment the background work runs, so the
                    // format comes from the state at that time.
                    if(rbPng.isChecked()){
                        imagePath = FileUtil.getTempImageFile();
                        // The final true recycles the bitmap after writing, so it must not be used
                        // after this call. A failed save throws, so no path is cached.
                        if (!ImageUtils.save(posterBitmap, imagePath, Bitmap.CompressFormat.PNG, true)) {
                            throw new IOException("save failed");
                        }
                        ((PhosterPreviewActivity) getContext()).noWatermarkPngPath = imagePath;
                    }else{
                        // JPEG stores no alpha channel, so the poster goes through addWhiteBg
                        // before it is encoded.
                        Bitmap jpgBitmap = BitmapUtils.addWhiteBg(posterBitmap,true);
                        imagePath = FileUtil.getTempJpgFile();
                        if (!ImageUtils.save(jpgBitmap, imagePath, Bitmap.CompressFormat.JPEG, true)) {
                            throw new IOException("save failed");
                        }
                        ((PhosterPreviewActivity)getContext()).noWatermarkJpgPath = imagePath;
                    }
                    return imagePath;
                }else{
                    // The watermark text is the app name, drawn into its own bitmap and then
                    // merged into the poster by addWatermark.
                    String text = AppUtils.getAppName();
                    Bitmap watermarkTextBitmap = BitmapUtils.getMarkTextBitmap(getContext(), text);
                    //加水印
                    Bitmap watermarkBitmap = BitmapUtils.addWatermark(posterBitmap, watermarkTextBitmap,true);
                    String watermarkImagePath;
                    if(rbPng.isChecked()){
                        watermarkImagePath = FileUtil.getTempImageFile();
                        if (!ImageUtils.save(watermarkBitmap, watermarkImagePath, Bitmap.CompressFormat.PNG, true)) {
                            throw new IOException("save failed");
                        }
                        ((PhosterPreviewActivity) getContext()).watermarkPngPath = watermarkImagePath;
                    }else{
                        Bitmap jpgBitmap = BitmapUtils.addWhiteBg(watermarkBitmap,true);
                        watermarkImagePath = FileUtil.getTempJpgFile();
                        if (!ImageUtils.save(jpgBitmap, watermarkImagePath, Bitmap.CompressFormat.JPEG, true)) {
                            throw new IOException("save failed");
                        }
                        ((PhosterPreviewActivity)getContext()).watermarkJpgPath = watermarkImagePath;
                    }
                    return watermarkImagePath;
                }
            }

            @Override
            public void onSuccess(String result) {
                // The share popup opens before the progress dialog closes. On failure the progress
                // dialog closes and a toast tells of it.
                showSharePopup(result);
                MProgressDialog.dismissProgress();
            }

            // Reached when any of the save calls above throws, or when the decode or the bitmap
            // helpers throw; no path field has been set in those cases.
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                MProgressDialog.dismissProgress();
                ToastUtil.showShortToast("保存失败！");
            }

        });
    }

    /**
     * Passes the same radio state on, so that SharePopup re-encodes an album copy in the format of
     * the file it was given.
     */
    private void showSharePopup(String imagePath){
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .enableDrag(false) //是否启用拖拽
                .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                .asCustom(new SharePopup(getContext(),imagePath,rbPng.isChecked()))
                .show();
    }


}
