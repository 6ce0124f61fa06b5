/*
 * Gives fragments a shared base: the subclass inflates a ViewBinding whose root becomes the
 * fragment's view. The class offers loading, status, progress-bar and confirm dialogs, activity
 * launching, keyboard hiding, and the same nine-value matrix parser as the activities. When the
 * view is destroyed, the fragment is unregistered from the default EventBus if it was registered.
 */
package com.jalletia.phoster.base;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MStatusDialog;
import com.jalletia.phoster.R;
import com.mivetec.jar.view.frg.BaseSanFrg;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding> extends BaseSanFrg {

    protected String TAG = getClass().getSimpleName();

    protected T mViewBinding;

    private MProgressBarDialog mProgressBarDialog;

    /**
     * Receives the inflater and container passed to onCreateView; the root of the returned binding
     * is what the fragment displays.
     */
    protected abstract T getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * 可使用ViewBinding初始化布局
         */
        mViewBinding = getViewBinding(inflater, container);
        // The superclass still runs its onCreateView, but its return value is discarded in favour
        // of the binding root.
        super.onCreateView(inflater, container, savedInstanceState);
        return mViewBinding.getRoot();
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
        MProgressDialog.showProgress(frg, msg);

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
        MStatusDialog mStatusDialog = new MStatusDialog(frg);
        mStatusDialog.show(message, frg.getResources().getDrawable(R.drawable.icon_notify_done));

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
        MStatusDialog mStatusDialog = new MStatusDialog(frg);
        mStatusDialog.show(message, frg.getResources().getDrawable(R.drawable.icon_notify_error));
    }


    /**
     * Builds the style-1 bar dialog without showing it; showProgress displays and updates it.
     */
    protected void showProgressBarDialog() {
        mProgressBarDialog = new MProgressBarDialog.Builder(frg)
                .setStyle(1)
                .build();
    }

    /**
     * Does nothing until showProgressBarDialog has built a dialog.
     */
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
        // Cannot be cancelled by a back press or an outside touch; only 确认 triggers the callback.
        new MaterialDialog.Builder(frg)
                .title(title)
                .content(content)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(callback)
                .show();
    }


    /**
     * 将传入的activity开启起来!
     *
     * @param intent
     */
    protected void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    protected void hideSoftInput() {
        // Uses the toggle variant of KeyboardUtils to hide the keyboard.
        KeyboardUtils.hideSoftInputByToggle(frg);
    }

    /**
     * Same parsing as the activity version: nine comma-separated floats in row-major order. Null,
     * empty, or a wrong count returns the identity, and a non-numeric entry throws
     * NumberFormatException.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here ties any EventBus subscription to the view's lifetime; the check
        // skips fragments that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
