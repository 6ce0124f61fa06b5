/*
 * Previews a saved poster and offers edit, save, share, PDF export and delete. Save, share and PDF
 * first request the storage permission group through checkStoragePermissions with an action code:
 * 1 and 2 open SaveSharePopup with that code, and 3 runs createPdf. Delete removes the database
 * row and the poster's files, then posts event 201 carrying the list index from phoster_index.
 * createPdf keeps its output in pdfPath and reuses it while the file exists.
 */
package com.jalletia.phoster.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.BaseActivity;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.ActivityPhosterPreviewBinding;
import com.jalletia.phoster.db.PhosterDbTool;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.entity.StickerEntity;
import com.jalletia.phoster.event.MessageEvent;
import com.jalletia.phoster.ui.view.popup.SaveSharePopup;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.FileUtil;
import com.jalletia.phoster.utils.IntentUtil;
import com.jalletia.phoster.utils.PdfUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 功能描述：预览
 */
public class PhosterPreviewActivity extends BaseActivity<ActivityPhosterPreviewBinding> {

    private PhosterEntity phosterEntity;
    public String watermarkPngPath;// 图片上有水印 png格式
    public String watermarkJpgPath;//图上有水印，jpg格式
    public String noWatermarkPngPath;//图上无水印，png格式
    public String noWatermarkJpgPath;//图上无水印，jpg格式

    /**
     * Set on the IO thread by createPdf before the PDF is written, and checked on later taps so
     * the file can be reused.
     */
    private String pdfPath;
    /**
     * List position from phoster_index, or -1 when the extra is missing; it is sent back in the
     * delete event.
     */
    private int index;

    @Override
    protected ActivityPhosterPreviewBinding getViewBinding() {
         return ActivityPhosterPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_phoster_preview;
    }

    @Override
    public void initView(View v) {

        phosterEntity = getIntent().getParcelableExtra("phoster_info");
        index = getIntent().getIntExtra("phoster_index",-1);

        // Shows the mark path when the image type is above zero, otherwise the plain image;
        // createPdf picks its source bitmap the same way.
        Glide.with(aty).load(phosterEntity.getImageType()> 0 ? phosterEntity.getMarkPath():phosterEntity.getImagePath())
                .into(mViewBinding.ivPhoster);

    }

    @Override
    public void initListener(View v) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llEdit.setOnClickListener(this);
        mViewBinding.llSave.setOnClickListener(this);
        mViewBinding.llShare.setOnClickListener(this);
        mViewBinding.llPdf.setOnClickListener(this);
        mViewBinding.llDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.ll_delete:  //删除
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                // The confirm callback deletes in this order: the database row by id, then the
                // image file, then the mark and background files when their paths are not empty,
                // then each sticker's drawable file that has a non-empty path.
                showConfirmDialog("\u63d0\u793a", "\u60a8\u786e\u5b9a\u5220\u9664\u5417\uff1f", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        PhosterDbTool.deleteById(phosterEntity.getId());
                        FileUtils.delete(phosterEntity.getImagePath());
                        if (!TextUtils.isEmpty(phosterEntity.getMarkPath())) {
                            FileUtils.delete(phosterEntity.getMarkPath());
                        }
                        if (!TextUtils.isEmpty(phosterEntity.getBgImagePath())) {
                            FileUtils.delete(phosterEntity.getBgImagePath());
                        }
                        List<StickerEntity> stickers = phosterEntity.getStickers();
                        for (StickerEntity stickerEntity : stickers) {
                            if (!TextUtils.isEmpty(stickerEntity.getDrawablePath())) {
                                FileUtils.delete(stickerEntity.getDrawablePath());
                            }
                        }

                        // Code 201 with the list index as payload is posted before finish, so
                        // subscribers learn which entry was removed; the index is -1 when the
                        // extra was missing.
                        MessageEvent messageEvent = new MessageEvent(201);
                        messageEvent.setObj(index);
                        EventBus.getDefault().post(messageEvent);

                        finish();
                    }
                });
                break;

            case R.id.ll_edit:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                if (phosterEntity==null) {
                    return;
                }
                // Opens the editor in PHOSTER_RESET mode with this same entity, so editing starts
                // from the current poster.
                Intent intent = new Intent(mContext, PhosterEditorActivity.class);
                intent.putExtra("edit_type", Constants.PHOSTER_RESET);
                intent.putExtra("phoster_info", phosterEntity);
                startActivity(intent);
                break;

            case R.id.ll_pdf:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (phosterEntity==null) {
                    return;
                }
                // These three rows differ only in the code passed on: 3 here for PDF, 1 for save
                // and 2 for share.
                checkStoragePermissions(3);
                break;
            case R.id.ll_save:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (phosterEntity==null) {
                    return;
                }
                checkStoragePermissions(1);
                break;
            case R.id.ll_share:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                if (phosterEntity==null) {
                    return;
                }
                checkStoragePermissions(2);
                break;
        }
    }

    /**
     * The action runs only when every requested permission is granted; a partial grant does
     * nothing. A permanent denial shows a dialog that cannot be dismissed by back or an outside
     * tap, and whose positive button opens the system permission page for the denied permissions.
     * An ordinary denial shows nothing.
     */
    private void checkStoragePermissions(final int type) {
        XXPermissions.with(aty)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (type == 3) {
                                //pdf
                                createPdf();
                            } else {
                                new XPopup.Builder(aty)
                                        .hasShadowBg(true)
                                        .enableDrag(false)
                                        .asCustom(new SaveSharePopup(aty, phosterEntity, type))
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            new MaterialDialog.Builder(aty)
                                    .title("\u6743\u9650\u63d0\u793a")
                                    .content("\u6b64\u529f\u80fd\u9700\u8981\u83b7\u53d6\u5b58\u50a8\u6743\u9650\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u524d\u5f80\u8bbe\u7f6e\u6253\u5f00")
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .negativeText("\u53d6\u6d88")
                                    .positiveText("\u53bb\u8bbe\u7f6e")
                                    .onPositive((materialDialog, dialogAction) -> XXPermissions.startPermissionActivity(aty, permissions))
                                    .show();
                        }
                    }
                });
    }

    private void createPdf() {

        // A PDF made by an earlier tap during this visit is shared again without rebuilding.
        if (FileUtils.isFileExists(pdfPath)) {
            IntentUtil.shareFile(aty, pdfPath);
            return;
        }

        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // A fresh temp path is taken on each build, and pdfPath is assigned before the
                // write starts.
                pdfPath = FileUtil.getTempPdfFile();
                return PdfUtil.createPdf(ImageUtils.getBitmap(phosterEntity.getImageType()> 0 ? phosterEntity.getMarkPath():phosterEntity.getImagePath()), pdfPath);
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                // Sharing happens only when PdfUtil reports true; a false result just closes the
                // loading view with no message.
                if (result) {
                    IntentUtil.shareFile(aty, pdfPath);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // An exception while decoding or writing only dismisses loading; no dialog is
                // shown here.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Temp cleanup runs after the base teardown. Because pdfPath lives only in this activity,
        // a new visit builds a new PDF.
        FileUtil.deleteTempPath();
    }

}
