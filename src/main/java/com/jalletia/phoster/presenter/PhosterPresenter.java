/*
 * Looks up poster templates in the locally stored detail JSON files, and resolves sticker
 * drawables from either bundled resources or image files. getMouldInfo and getFestivalMouldInfo
 * differ only in which file they read.
 */
package com.jalletia.phoster.presenter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.entity.MouldEntity;
import com.jalletia.phoster.entity.StickerEntity;
import com.jalletia.phoster.utils.BitmapUtils;
import com.jalletia.phoster.utils.FileUtil;
import com.jalletia.phoster.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class PhosterPresenter {

    private Activity mContext;

    public PhosterPresenter(Activity context) {
        mContext = context;
    }

    /**
     * 根据标题和模板标签从本地json文件获取数据模板
     */
    public MouldEntity.ResultsBean getMouldInfo(String title, int tagPosition) {
        // Reads and parses the whole file on every call, then takes the first entry whose name
        // equals the title. The title must match an entry and tagPosition must be within that
        // entry's results, otherwise the call throws.
        String jsonString = FileIOUtils
                .readFile2String(FileUtil.getCategoryDetailJsonPath());

        List<MouldEntity> mouldEntities = GsonUtils
                .fromJson(jsonString, new TypeToken<ArrayList<MouldEntity>>() {
                }.getType());

        MouldEntity tagEntity = null;
        for (MouldEntity mouldEntity : mouldEntities) {
            if (TextUtils.equals(mouldEntity.getName(), title)) {
                tagEntity = mouldEntity;
                break;
            }
        }

        return tagEntity.getResults().get(tagPosition);
    }

    public MouldEntity.ResultsBean getFestivalMouldInfo(String title, int tagPosition) {
        String jsonString = FileIOUtils
                .readFile2String(FileUtil
                        .getCategoryFestivalDetailJsonPath());

        List<MouldEntity> mouldEntities = GsonUtils
                .fromJson(jsonString, new TypeToken<List<MouldEntity>>() {
                }.getType());

        MouldEntity tagEntity = null;
        for (MouldEntity mouldEntity : mouldEntities) {
            if (TextUtils.equals(mouldEntity.getName(), title)) {
                tagEntity = mouldEntity;
                break;
            }
        }

        return tagEntity.getResults().get(tagPosition);
    }

    /**
     * Only the name prefix decides: "bg_1" counts as a background and "pic_1" does not.
     */
    public boolean isResBg(String res) {
        return res.startsWith("bg_");
    }

    public boolean isResImage(String res) {
        return res.startsWith("pic_") || res.startsWith("sucai_");
    }

    /**
     * 根据属性得到贴纸的drawable，区分资源图片和本地文件图片
     */
    public Drawable getDrawable(StickerEntity stickerEntity) {
        // Type 0 means the sticker is looked up by its name; any other type is decoded from the
        // file path stored on the entity.
        if (stickerEntity.getDrawableType() == 0) {
            return getDrawable(stickerEntity.getDrawableName());
        } else {
            return ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(stickerEntity.getDrawablePath()));
        }
    }

    public Drawable getDrawable(String drawableName) {
        // Example: "sucai_2" resolves to a bundled drawable resource by its name, while "star" is
        // decoded from Constants.BASE_IMAGE + "star.webp".
        if (isResImage(drawableName)) {
            return ResourceUtils.getDrawable(ResUtils.getDrawableId(drawableName));
        } else {
            return BitmapUtils.getStickerDrawable(Constants.BASE_IMAGE + drawableName + ".webp");
        }
    }

}
