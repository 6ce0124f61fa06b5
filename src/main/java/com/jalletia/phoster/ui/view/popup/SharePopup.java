/*
 * A bottom sheet of destinations for an image file that has already been written. Each social
 * target, after a double-click guard, hands the file path to ShareUtils.shareImage with its
 * SHARE_MEDIA platform and then closes the sheet. "Save to album" decodes the file and writes it
 * into the album on an IO thread, in the format given by isPng. "More" goes to
 * IntentUtil.shareFile. Non-members also see a tip row with a button that opens the VIP centre.
 */
package com.jalletia.phoster.ui.view.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.jalletia.phoster.R;
import com.jalletia.phoster.ui.activity.VipCentreActivity;
import com.jalletia.phoster.utils.BitmapUtils;
import com.jalletia.phoster.utils.CountDownUtil;
import com.jalletia.phoster.utils.IntentUtil;
import com.jalletia.phoster.utils.ShareUtils;
import com.jalletia.phoster.utils.ToastUtil;
import com.mivetec.jar.uitls.MemberSanUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 选择保存分享的方式
 */

@SuppressLint("ViewConstructor") // 自定义view构造方法
public class SharePopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Path of a file that already exists on disk, handed in by SaveSharePopup.
     */
    private String imagePath;

    /**
     * True when the file is a PNG; it only selects the encoding used by save2Album.
     */
    private boolean isPng;

    public SharePopup(@NonNull Context context, String imagePath, boolean isPng) {
        super(context);
        this.imagePath = imagePath;
        this.isPng = isPng;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout llTip = findViewById(R.id.ll_tip);

        // Membership is checked once when the popup is created; the tip row does not update while
        // the popup stays open.
        if(MemberSanUtil.isMember()){
            llTip.setVisibility(View.GONE);
        }else{
            llTip.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.tv_open).setOnClickListener(this);
        findViewById(R.id.ll_wechat).setOnClickListener(this);
        findViewById(R.id.ll_wechat_moments).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_qq_zone).setOnClickListener(this);
        findViewById(R.id.ll_dingding).setOnClickListener(this);
        findViewById(R.id.ll_weibo).setOnClickListener(this);
        findViewById(R.id.ll_save_pic).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // In every case the double-click check returns before dismiss, so a rejected fast tap
        // leaves the popup open.
        switch (view.getId()){
            case R.id.tv_open:
                if(CountDownUtil.isDoubleClick()) return;
                getContext().startActivity(new Intent(getContext(), VipCentreActivity.class));
                dismiss();
                break;
            case R.id.ll_wechat:
                if(CountDownUtil.isDoubleClick()) return;
                // The cast requires an Activity context; the popup is built with SaveSharePopup's
                // context.
                ShareUtils.shareImage((Activity) getContext(),imagePath,SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.ll_wechat_moments:
                if(CountDownUtil.isDoubleClick()) return;
                ShareUtils.shareImage((Activity) getContext(),imagePath,SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.ll_qq:
                if(CountDownUtil.isDoubleClick()) return;
                ShareUtils.shareImage((Activity) getContext(),imagePath,SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.ll_qq_zone:
                if(CountDownUtil.isDoubleClick()) return;
                ShareUtils.shareImage((Activity) getContext(),imagePath,SHARE_MEDIA.QZONE);
                dismiss();
                break;
            case R.id.ll_dingding:
                if(CountDownUtil.isDoubleClick()) return;
                ShareUtils.shareImage((Activity) getContext(),imagePath,SHARE_MEDIA.DINGTALK);
                dismiss();
                break;
            case R.id.ll_weibo:
                if(CountDownUtil.isDoubleClick()) return;
                ShareUtils.shareImage((Activity) getContext(),imagePath,SHARE_MEDIA.SINA);
                dismiss();
                break;
            case R.id.ll_save_pic:
                if(CountDownUtil.isDoubleClick()) return;
                // save2Album only starts the background work, so the popup closes at once, and the
                // success or failure toast appears after it is gone.
                save2Album();
                dismiss();
                break;
            case R.id.ll_more:
                if(CountDownUtil.isDoubleClick()) return;
                IntentUtil.shareFile(getContext(),imagePath);
                dismiss();
                break;
        }
    }

    /**
     * Decodes the file at imagePath again and re-encodes it into the album rather than copying the
     * file.
     */
    private void save2Album(){
        MProgressDialog.showProgress(getContext(),"保存中...");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                Bitmap bitmap = ImageUtils.getBitmap(imagePath);
                // The format follows isPng, so a JPG input is written to the album as JPEG rather
                // than PNG.
                return BitmapUtils.save2Album(bitmap, isPng? Bitmap.CompressFormat.PNG: Bitmap.CompressFormat.JPEG, true);
            }

            @Override
            public void onSuccess(File result) {
                // A result that does not point to an existing file counts as a failure, as a
                // thrown error does in onFail.
                if(FileUtils.isFileExists(result)){
                    ToastUtil.showShortToast("保存到相册成功！");
                }else{
                    ToastUtil.showShortToast("保存失败！");
                }
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                ToastUtil.showShortToast("保存失败！");
                MProgressDialog.dismissProgress();
            }
        });
    }


    /**
     * Returns the trimmed text after the last dot, or "" for a null or empty path. For example,
     * "/a/b/poster.png" gives "png". With no dot, lastIndexOf returns -1, so the start index is 0:
     * "poster" comes back as "poster".
     */
    public static String getFilePostfix(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return "";
        }
        return filePath.substring(filePath.lastIndexOf(".") + 1,filePath.length()).trim();
    }
}
