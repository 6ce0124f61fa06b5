// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers.
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ypx.imagepicker.data.ProgressSceneEnum;

/** The app's side of the picker: its messages and its progress dialog. */
public interface IPickerPresenter {

    void tip(Context context, String msg);

    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressSceneEnum);
}
