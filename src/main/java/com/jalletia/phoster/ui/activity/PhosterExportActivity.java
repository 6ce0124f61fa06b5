/*
 * Exports the poster passed under phoster_info as an image file, with or without an app-name
 * watermark and as PNG or JPEG. The radio rbPng picks the format, tv_download1 starts the
 * watermarked export and tv_download2 the clean one, which needs membership. generate renders and
 * saves on an IO thread and records the file in one of four path fields. A repeat tap for the same
 * variant reuses that file and opens the share popup directly.
 */
package com.jalletia.phoster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.ActivityPhosterExportBinding;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.ui.view.popup.SharePopup;
import com.jalletia.phoster.utils.BitmapUtils;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.FileUtil;
import com.mivetec.jar.uitls.MemberSanUtil;

import java.io.IOException;

//导出页面
public class PhosterExportActivity extends BaseActivity<ActivityPhosterExportBinding> {


    /**
     * Set from the intent in initView; generate later reads its image path on the IO thread.
     */
    private PhosterEntity phosterEntity;
    /**
     * The four paths are written by generate on the IO thread, only after a successful save, and
     * read by onClick on the main thread; each stays null until its variant has been produced.
     */
    private String watermarkPngPath;// 图片上有水印 png格式
    private String watermarkJpgPath;//图上有水印，jpg格式
    private String noWatermarkPngPath;//图上无水印，png格式
    private String noWatermarkJpgPath;//图上无水印，jpg格式

    @Override
    protected ActivityPhosterExportBinding getViewBinding() {
        return ActivityPhosterExportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_phoster_export;
    }

    @Override
    public void initView(View v) {

        phosterEntity = getIntent().getParcelableExtra("phoster_info");

        // The preview shows the mark path when the image type is above zero, otherwise the plain
        // image; exports in generate always start from the plain image path.
        Glide.with(aty).load(phosterEntity.getImageType()> 0 ? phosterEntity.getMarkPath():phosterEntity.getImagePath()).into(mViewBinding.ivPhoster);

        // PNG is the default format each time the screen opens.
        mViewBinding.rbPng.setChecked(true);

        // The title reflects membership at open time; tv_download2 checks membership again on each
        // tap.
        if (MemberSanUtil.isMember()){
            mViewBinding.tvTitle.setText("\u60a8\u5df2\u662f\u4f1a\u5458\uff0c\u53ef\u9ad8\u6e05\u65e0\u6c34\u5370\u4e0b\u8f7d");
        }else{
            mViewBinding.tvTitle.setText("\u5347\u7ea7VIP\u4f1a\u5458\uff0c\u65e0\u9650\u6b21\u53bb\u6c34\u5370\u5bfc\u51fa");
        }

        isShowComment();
    }

    @Override
    public void initListener(View v) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvWorks.setOnClickListener(this);
        mViewBinding.tvDownload1.setOnClickListener(this);
        mViewBinding.tvDownload2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.tv_download1:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                // Reuses the watermarked file for the chosen format if one was already saved;
                // otherwise it renders one with type 0.
                if (mViewBinding.rbPng.isChecked()) {
                    if (FileUtils.isFileExists(watermarkPngPath)) {
                        showSharePopup(watermarkPngPath);
                        return;
                    }

                    generate(0);

                }else {

                    if (FileUtils.isFileExists(watermarkJpgPath)) {
                        showSharePopup(watermarkJpgPath);
                        return;
                    }
                    generate(0);
                }
                break;
            case R.id.tv_download2: {
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                // Non-members are sent to the recharge screen before any file work, so no clean
                // export is made for them.
                if (!MemberSanUtil.isMember()){
                    JumpRecharge();
                    return;
                }

                if (mViewBinding.rbPng.isChecked()) {
                    if (FileUtils.isFileExists(noWatermarkPngPath)) {
                        showSharePopup(noWatermarkPngPath);
                        return;
                    }
                    generate(1);

                }else {

                    if (FileUtils.isFileExists(noWatermarkJpgPath)) {
                        showSharePopup(noWatermarkJpgPath);
                        return;
                    }
                    generate(1);
                }
                break;
            }
            case R.id.tv_works:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(aty, MainActivity.class).putExtra("my_woks", Constants.PHOSTER_WORKS);
                startActivity(intent);
                break;
        }
    }

    /**
     * type 1 saves the plain bitmap, and any other value first adds a text watermark with the app
     * name. For example, generate(0) with JPEG selected watermarks the image, puts it on a white
     * background and fills watermarkJpgPath. JPEG output is always laid on a white background
     * first, since JPEG keeps no transparency. The saved path is returned and handed to onSuccess.
     */
    private void generate(final int type) {
        showLoading();
        // The format is read here, on the main thread, so the file follows the radio as it was
        // when generation started.
        final boolean isPng = mViewBinding.rbPng.isChecked();
        // doInBackground runs on ThreadUtils' IO pool, and onSuccess and onFail are delivered back
        // on the main thread, so they may touch views.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() throws Throwable {
                Bitmap bitmap = ImageUtils.getBitmap(phosterEntity.getImagePath());


                if (type == 1) {
                    String tempFile;

                    // A failed save throws, so no path is cached and onFail reports it.
                    if (isPng) {
                        tempFile = FileUtil.getTempImageFile();
                        if (!ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.PNG, true)) {
                            throw new IOException("save failed");
                        }
                        noWatermarkPngPath = tempFile;
                    }else{
                        Bitmap bitmapWhiteBg = BitmapUtils.addWhiteBg(bitmap, true);
                        tempFile = FileUtil.getTempJpgFile();
                        if (!ImageUtils.save(bitmapWhiteBg, tempFile, Bitmap.CompressFormat.JPEG, true)) {
                            throw new IOException("save failed");
                        }
                        noWatermarkJpgPath = tempFile;
                    }

                    return tempFile;
                } else {
                    String watermarkText = AppUtils.getAppName();
                    Bitmap textBitmap = BitmapUtils.getMarkTextBitmap(aty, watermarkText);
                    Bitmap bitmapWithWatermark = BitmapUtils.addWatermark(bitmap, textBitmap, true);
                    String tempFile;
                    if (isPng) {
                        tempFile = FileUtil.getTempImageFile();
                        if (!ImageUtils.save(bitmapWithWatermark, tempFile, Bitmap.CompressFormat.PNG, true)) {
                            throw new IOException("save failed");
                        }
                        watermarkPngPath = tempFile;
                    }else{
                        Bitmap bitmapWhiteBg = BitmapUtils.addWhiteBg(bitmapWithWatermark, true);
                        tempFile = FileUtil.getTempJpgFile();
                        if (!ImageUtils.save(bitmapWhiteBg, tempFile, Bitmap.CompressFormat.JPEG, true)) {
                            throw new IOException("save failed");
                        }
                        watermarkJpgPath = tempFile;
                    }

                    return tempFile;
                }
            }

            @Override
            public void onSuccess(String result) {
                showSharePopup(result);
                dismissLoading();
            }

            @Override
            public void onFail(Throwable t) {
                // A failed load or save ends here: loading is dismissed and a failure dialog
                // shown, and the path field for that variant keeps its earlier value, because it
                // is assigned only after the save succeeds.
                super.onFail(t);
                dismissLoading();
                showFailDialog();
            }
        });
    }

    /**
     * The popup is told the file is PNG only when the path ends in .png, so the temp file helpers
     * must keep matching extensions for the flag to agree with the chosen format.
     */
    private void showSharePopup(final String path) {
        new XPopup.Builder(aty)
                .hasShadowBg(true)
                .enableDrag(false)
                .autoFocusEditText(false)
                .asCustom(new SharePopup(aty, path, path.endsWith(".png")))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup through FileUtil.deleteTempPath runs after the base teardown. The path fields
        // die with the activity, so the next visit renders its files afresh.
        FileUtil.deleteTempPath();
    }

}
