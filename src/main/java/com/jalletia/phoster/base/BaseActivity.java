/*
 * Gives activities a shared base. The subclass builds a ViewBinding before the superclass's
 * onCreate runs, and initOncreate styles the status and navigation bars and sets the binding root
 * as content. Helpers show loading, status, progress-bar and confirm dialogs. The class also
 * parses 3×3 matrices from text or float lists. It keeps received coupon IDs as a JSON array in
 * SPUtils storage under one key: setReceivedCouponId appends to it, isReceivedCouponId searches
 * it, and checkReceivedCouponId clears it once every offered coupon is in it.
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
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MStatusDialog;
import com.jalletia.phoster.R;
import com.jalletia.phoster.ui.view.popup.CommentPopup;
import com.jalletia.phoster.utils.SPUtil;
import com.mivetec.jar.MiveTec;
import com.mivetec.jar.uitls.EquipmentUtil;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.widget.statusbar.StatusBarUtil;
import com.mivetec.lib_jar.view.aty.BaseNotifityAty;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<T extends ViewBinding> extends BaseNotifityAty {

    /**
     * Simple name of the runtime subclass rather than of BaseActivity, so each screen gets its own
     * tag.
     */
    protected String TAG = getClass().getSimpleName();

    protected T mViewBinding;

    private MProgressBarDialog mProgressBarDialog;

    /**
     * Set by the field initializer to this activity; the dialog helpers use it as their context.
     */
    protected Context mContext = this;

    /**
     * Called in onCreate before super.onCreate; the root of the returned binding becomes the
     * content view in initOncreate.
     */
    protected abstract T getViewBinding();

    @Override
    protected boolean isStatusBarTint() {
        return false;
    }

    /**
     * Subclasses return false to get a transparent status bar instead of the colored one; see
     * initOncreate.
     */
    protected boolean isStatusBarVisible() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mViewBinding is already non-null for anything the
        // superclass reaches from onCreate, including initOncreate, which reads its root.
        mViewBinding = getViewBinding();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initOncreate(View bindRoot) {
        getSupportActionBar().hide();
        // When visible, the status and navigation bars take TOP_COLOR and BOT_COLOR. Otherwise the
        // status bar turns transparent and only the navigation bar is colored, with BOT_COLOR
        // resolved as a color resource.
        if (isStatusBarVisible()) {
            StatusBarUtil.setStatusBarColor1(aty, MiveTec.TOP_COLOR, MiveTec.BOT_COLOR);
        } else {
            BarUtils.transparentStatusBar(aty);
            BarUtils.setNavBarColor(aty, ColorUtils.getColor(MiveTec.BOT_COLOR));
        }

        // Light mode means dark bar icons, so both bars get dark icons unless ISTINTWHITE is set.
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
     * Only builds the style-1 bar dialog and keeps it. showProgress does the displaying, and it
     * does nothing if this was never called or the dialog was dismissed since.
     */
    public void showProgressBarDialog() {
        mProgressBarDialog = new MProgressBarDialog.Builder(mContext)
                .setStyle(1)
                .build();
    }

    public void showProgress(int progress, String extraStr) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.showProgress(progress, extraStr);
        }
    }

    public boolean isShowingProgressBarDialog() {
        if (mProgressBarDialog != null) {
            return mProgressBarDialog.isShowing();
        }
        return false;

    }

    /**
     * Dismisses only a showing dialog and then drops the reference, so showProgress stays inert
     * until showProgressBarDialog builds a new one.
     */
    public void dismissProgressBarDialog() {
        if (mProgressBarDialog != null && mProgressBarDialog.isShowing()) {
            mProgressBarDialog.dismiss();
            mProgressBarDialog = null;
        }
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
        // Back presses and outside touches are disabled, so the user must press 取消 or 确认; only 确认
        // runs the callback.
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
        // Throws NullPointerException for a null intent instead of handing it to startActivity.
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    protected void finishActivity() {
        // Hides the keyboard first, while the window is still present, then finishes.
        hideSoftInput();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void isShowComment() {
        // Shows the comment popup only while SPUtil reports no comment yet and the channel from
        // EquipmentUtil differs from the one excluded here. The popup cannot be closed by a back
        // press or an outside touch.
        if(!SPUtil.hasComment()&&!TextUtils.equals("huawei",EquipmentUtil.getChannel())){
            new XPopup.Builder(aty)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CommentPopup(aty))
                    .show();
        }
    }


    /**
     * Parses nine comma-separated floats in row-major order into a Matrix; for example
     * "1,0,0,0,1,0,0,0,1" gives the identity. Null, empty, or any count other than nine also
     * yields the identity, and a non-numeric entry throws NumberFormatException.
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
     * List form of the parser. Null or any size other than nine gives the identity matrix;
     * otherwise the nine values are copied in order.
     */
    public Matrix getMatrixValue(List<Float> matrixValues) {
        Matrix matrix = new Matrix();
        if (matrixValues == null) {
            return matrix;
        }
        if (matrixValues.size() != 9) {
            return matrix;
        }

        float[] values = new float[matrixValues.size()];
        for (int i = 0; i < matrixValues.size(); i++) {
            values[i] = matrixValues.get(i).floatValue();
        }
        matrix.setValues(values);

        return matrix;
    }


    /**
     * Reads the stored JSON array, appends the ID without checking for duplicates, and writes the
     * array back; for example ["a"] plus "b" becomes ["a","b"]. A missing or empty value starts a
     * new list.
     */
    public void setReceivedCouponId(String couponId) {
        String receivedCouponId = SPUtils.getInstance().getString("take_received_normal_coupon");
        Gson gson = new Gson();
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(receivedCouponId)) {
            list = gson.fromJson(receivedCouponId, new TypeToken<List<String>>() {
            }.getType());
        }
        list.add(couponId);
        SPUtils.getInstance().put("take_received_normal_coupon", gson.toJson(list));
    }

    /**
     * Collects the IDs of the offered coupons, and if the stored list holds every one, resets the
     * key to an empty string. After that, isReceivedCouponId returns false for all IDs. For
     * example, stored ["a","b","c"] with offered a,b is cleared, while offered a,d keeps it. An
     * empty couponList also clears it, since containsAll of nothing is true.
     */
    public void checkReceivedCouponId(List<CouponInfoBean> couponList) {
        String receivedCouponId = SPUtils.getInstance().getString("take_received_normal_coupon");
        if (TextUtils.isEmpty(receivedCouponId)) {
            return;
        }
        Gson gson = new Gson();
        List<String> receivedCouponIdList = new ArrayList<>();
        receivedCouponIdList = gson.fromJson(receivedCouponId, new TypeToken<List<String>>() {
        }.getType());

        List<String> couponIdList = new ArrayList<>();
        for (CouponInfoBean couponInfoBean : couponList) {
            couponIdList.add(couponInfoBean.getCouponId());
        }

        if (receivedCouponIdList.containsAll(couponIdList)) {
            SPUtils.getInstance().put("take_received_normal_coupon", "");
        }

    }

    /**
     * True only when the ID equals an entry in the stored JSON array; nothing stored gives false.
     */
    public boolean isReceivedCouponId(String couponId) {
        String receivedCouponId = SPUtils.getInstance().getString("take_received_normal_coupon");
        if (TextUtils.isEmpty(receivedCouponId)) {
            return false;
        }
        Gson gson = new Gson();
        List<String> receivedCouponIdList = new ArrayList<>();
        receivedCouponIdList = gson.fromJson(receivedCouponId, new TypeToken<List<String>>() {
        }.getType());
        for (String id : receivedCouponIdList) {
            if (id.equals(couponId)) {
                return true;
            }
        }
        return false;
    }

}
