/*
 * Same base as BaseActivity but built on MainLaunchAty. The subclass supplies a ViewBinding before
 * the superclass's onCreate, and initOncreate styles the status and navigation bars and sets the
 * binding root as content. Helpers cover loading, status, progress-bar and confirm dialogs,
 * activity launch and finish, and matrix parsing. initAgreeAfter is overridden with an empty body.
 */
package com.jalletia.phoster.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MStatusDialog;
import com.jalletia.phoster.R;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.view.widget.statusbar.StatusBarUtil;
import com.mivetec.lib_jar.view.aty.MainLaunchAty;

public abstract class BaseMainActivity<T extends ViewBinding> extends MainLaunchAty {

    protected String TAG = getClass().getSimpleName();

    protected T mViewBinding;

    private MProgressBarDialog mProgressBarDialog;

    protected Context mContext = this;

    /**
     * Called before super.onCreate; the root of the returned binding becomes the content view.
     */
    protected abstract T getViewBinding();

    @Override
    protected boolean isStatusBarTint() {
        return false;
    }

    /**
     * Returning false switches initOncreate to a transparent status bar.
     */
    protected boolean isStatusBarVisible() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built first, so mViewBinding is non-null for anything the superclass's onCreate reaches,
        // such as initOncreate.
        mViewBinding = getViewBinding();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initOncreate(View bindRoot) {
        getSupportActionBar().hide();
        // When visible, the status and navigation bars are colored; otherwise the status bar is
        // transparent and the navigation bar is colored from the BOT_COLOR resource.
        if (isStatusBarVisible()) {
            StatusBarUtil.setStatusBarColor1(aty, MiveTec.TOP_COLOR, MiveTec.BOT_COLOR);
        } else {
            BarUtils.transparentStatusBar(aty);
            BarUtils.setNavBarColor(aty, ColorUtils.getColor(MiveTec.BOT_COLOR));
        }

        // Dark bar icons on both bars unless ISTINTWHITE is set.
        BarUtils.setStatusBarLightMode(aty, !MiveTec.ISTINTWHITE);
        BarUtils.setNavBarLightMode(aty, !MiveTec.ISTINTWHITE);

        setContentView(mViewBinding.getRoot());
    }

    /**
     * 显示Loading
     */
    protected void showLoading() {
        showLoading("加载中...");
    }

    /**
     * 显示Loading
     */
    protected void showLoading(String msg) {
        MProgressDialog.showProgress(mContext, msg);
    }

    /**
     * 取消Loading
     */
    protected void dismissLoading() {
        MProgressDialog.dismissProgress();
    }

    /**
     * 显示成功的Dialog
     */
    protected void showSuccessDialog() {
        showSuccessDialog("保存成功");
    }

    /**
     * 显示成功的Dialog
     */
    protected void showSuccessDialog(@NonNull final String message) {
        MStatusDialog mStatusDialog = new MStatusDialog(mContext);
        mStatusDialog.show(message, mContext.getResources().getDrawable(R.drawable.icon_notify_done));
    }

    /**
     * 显示失败的Dialog
     */

    protected void showFailDialog() {
        showFailDialog("保存失败");
    }

    /**
     * 显示失败的Dialog
     */
    protected void showFailDialog(@NonNull final String message) {
        MStatusDialog mStatusDialog = new MStatusDialog(mContext);
        mStatusDialog.show(message, mContext.getResources().getDrawable(R.drawable.icon_notify_error));
    }


    /**
     * Builds but does not show the style-1 bar dialog; showProgress displays it and is skipped
     * while none has been built.
     */
    protected void showProgressBarDialog() {
        mProgressBarDialog = new MProgressBarDialog.Builder(mContext)
                .setStyle(1)
                .build();
    }

    protected void showProgress(int progress, String extraStr) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.showProgress(progress, extraStr);
        }
    }

    protected void dismissProgressBarDialog() {
        mProgressBarDialog.dismiss();
    }


    /**
     * 显示确认dialog
     *
     * @param title    标题
     * @param content  内容
     * @param callback 回调函数
     */
    protected void showConfirmDialog(
            @NonNull final String title,
            @NonNull final String content,
            @NonNull final MaterialDialog.SingleButtonCallback callback) {
        // Cannot be dismissed by a back press or an outside touch; the callback runs only for 确认.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(callback)
                .show();
    }


    protected void launchActivity(Intent intent) {
        // A null intent throws NullPointerException here rather than reaching startActivity.
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    protected void finishActivity() {
        // The keyboard is hidden before the activity finishes.
        hideSoftInput();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Nine comma-separated floats in row-major order become the matrix. Null, empty, or another
     * count returns the identity, and a non-numeric entry throws NumberFormatException.
     */
    public Matrix getMatrixValue(String matrixValues) {
        Matrix matrix = new Matrix();
        if (TextUtils.isEmpty(matrixValues)) {
            return matrix;
        }
        String[] split = matrixValues.split(",");
        if (split.length != 9) {
            return matrix;
        }

        float[] values = new float[split.length];
        for (int i = 0; i < split.length; i++) {
            values[i] = Float.parseFloat(split[i]);
        }
        matrix.setValues(values);

        return matrix;
    }

    /**
     * Empty body, so nothing extra runs at this hook unless a subclass overrides it.
     */
    @Override
    public void initAgreeAfter() {

    }
}
