/*
 * Shares a local image file to one chosen social platform by building a Umeng ShareAction with
 * that file as its image.
 */
package com.jalletia.phoster.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 分享图片到第三方应用
 */
public class ShareUtils {

    public static void shareImage(Activity activity, String path, SHARE_MEDIA media) {
        // The path becomes a File, so a null path throws before anything is shared.
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(new UMImage(activity, new File(path)))
                .share();
    }
}
