// Small replacement for ImagePicker (com.ypx.imagepicker, not served), written from the
// project's callers: the headless fragment that starts Android's picker (ACTION_GET_CONTENT,
// image/*), copies the chosen picture into the app's cache, and hands its path on, after the
// crop dialog when cropping was asked for.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.ypx.imagepicker.data.OnStringCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PBitmapUtils;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class PickerFragment extends Fragment {
    private static final int MAX_DECODE = 2048;

    private IPickerPresenter presenter;
    private String[] mimeTypes;
    private boolean crop;
    private int ratioX, ratioY, margin;
    private OnStringCompleteListener listener;
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onResult);

    public static void start(FragmentActivity activity, IPickerPresenter presenter, String[] mimeTypes,
                             boolean crop, int ratioX, int ratioY, int margin, OnStringCompleteListener listener) {
        PickerFragment fragment = new PickerFragment();
        fragment.presenter = presenter;
        fragment.mimeTypes = mimeTypes;
        fragment.crop = crop;
        fragment.ratioX = ratioX;
        fragment.ratioY = ratioY;
        fragment.margin = margin;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ImagePicker")
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // re-created after the process was killed: the caller is gone
            remove();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        launcher.launch(intent);
    }

    private void onResult(ActivityResult result) {
        Activity activity = requireActivity();
        remove();
        Intent data = result.getData();
        if (listener == null || result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String mime = activity.getContentResolver().getType(uri);
        if (mime == null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
        }
        if (mime != null && mimeTypes.length > 0 && !Arrays.asList(mimeTypes).contains(mime)) {
            presenter.tip(activity, "不支持该图片格式");
            return;
        }
        String path = toFile(activity, uri, mime);
        if (path == null) {
            presenter.tip(activity, "图片读取失败");
        } else if (crop) {
            showCropDialog(activity, path);
        } else {
            listener.onPickComplete(path);
        }
    }

    /** The picture's file: its own for a file uri, else a copy in the cache. Null when unreadable. */
    private static String toFile(Activity activity, Uri uri, String mime) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).isFile() ? uri.getPath() : null;
        }
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File file = new File(new File(activity.getCacheDir(), "ImagePicker"),
                "pick_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return FileIOUtils.writeFileFromIS(file, in) ? file.getAbsolutePath() : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Full-screen crop step: the crop view, and 取消 / 完成 along the bottom. */
    private void showCropDialog(Activity activity, String path) {
        Bitmap bitmap = ImageUtils.getBitmap(path, MAX_DECODE, MAX_DECODE);
        if (bitmap == null) {
            presenter.tip(activity, "图片读取失败");
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        CropImageView cropView = new CropImageView(activity);
        cropView.setCropMargin(margin);
        cropView.setCropRatio(ratioX, ratioY);
        cropView.enable();
        cropView.setImageBitmap(bitmap);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton(activity, "取消");
        TextView done = barButton(activity, "完成");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        OnStringCompleteListener l = listener;
        IPickerPresenter p = presenter;
        cancel.setOnClickListener(v -> dialog.dismiss());
        done.setOnClickListener(v -> {
            String cropPath = PBitmapUtils.saveBitmapToFile(activity, cropView.generateCropBitmap(),
                    "crop_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG);
            if (cropPath.startsWith("Exception:")) {
                p.tip(activity, "裁剪失败");
                return;
            }
            dialog.dismiss();
            l.onPickComplete(cropPath);
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static TextView barButton(Activity activity, String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
