/*
 * Shows the image-settings panel for one DrawableSticker: it previews the sticker's drawable and
 * offers two actions. The alpha action opens an AlphaPopup on the same binding and sticker, which
 * this panel keeps so dismiss can close it too. The crop action starts ImageCropActivity with
 * extras that say where the sticker's image comes from.
 */
package com.jalletia.phoster.ui.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalletia.phoster.R;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.ActivityPhosterEditorBinding;
import com.jalletia.phoster.ui.activity.ImageCropActivity;
import com.jalletia.phoster.utils.ResUtils;
import com.mivetec.sticker.DrawableSticker;

public class ImageConfigPopup implements View.OnClickListener {
    private DrawableSticker drawableSticker;
    private ActivityPhosterEditorBinding mBinding;
    private Activity mContext;
    /**
     * Only the latest AlphaPopup is held. dismiss closes it and clears the reference so it is not
     * dismissed twice.
     */
    private AlphaPopup popup;

    public ImageConfigPopup(Activity mContext, ActivityPhosterEditorBinding mBinding, DrawableSticker drawableSticker) {
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.drawableSticker = drawableSticker;
    }

    public void showPopup() {
        mBinding.viewImageConfig.main.setVisibility(View.VISIBLE);
        mBinding.viewImageConfig.ivImage.setImageDrawable(drawableSticker.getDrawable());

        mBinding.viewImageConfig.llAlpha.setOnClickListener(this);
        mBinding.viewImageConfig.llCrop.setOnClickListener(this);
    }

    public void dismiss() {
        mBinding.viewImageConfig.main.setVisibility(View.GONE);
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_alpha) {
            popup = new AlphaPopup(mContext, mBinding, drawableSticker);
            popup.showPopup();
        } else if (id == R.id.ll_crop) {
            // image_type true means the receiver reads a file path from image_path; false means a
            // drawable id in image_res. For example, a non-storage sticker named "bg1" is not a
            // resource image, so its path becomes Constants.BASE_IMAGE + "bg1.webp".
            Intent intent = new Intent(mContext, ImageCropActivity.class);
            if (drawableSticker.isStorage()) {
                intent.putExtra("image_type", true);
                intent.putExtra("image_path", drawableSticker.getImagePath());
            } else {
                if (isResImage(drawableSticker.getResName())) {
                    intent.putExtra("image_type", false);
                    intent.putExtra("image_res", ResUtils.getDrawableId(drawableSticker.getResName()));
                } else {
                    intent.putExtra("image_type", true);
                    intent.putExtra("image_path", Constants.BASE_IMAGE + drawableSticker.getResName() + ".webp");
                }
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * A name counts as a bundled drawable only when it starts with "pic_" or "sucai_". A null
     * resName would throw NullPointerException.
     */
    private boolean isResImage(String resName) {
        if (resName.startsWith("pic_") || resName.startsWith("sucai_")) {
            return true;
        }
        return false;
    }
}
