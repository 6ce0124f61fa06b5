package com.jalletia.phoster.ui.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The image picker's presenter: the picker's messages as toasts, and the progress dialog shown
 * while a crop is saved.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void tip(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressSceneEnum) {
        String message = progressSceneEnum == ProgressSceneEnum.crop ? "正在裁剪..." : "加载中...";
        return ProgressDialog.show(activity, null, message, true, false);
    }
}
