/*
 * Stand-in for com.mivetec.jar.uitls.ImageSanUtils, the maker's SDK (not served): image loading,
 * handed on to Glide.
 */
package com.mivetec.jar.uitls;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageSanUtils {

    /** Loads url cropped to a circle, with the given placeholder and error images. */
    public static void showCircleImg(Context context, String url, int placeholder, int error, ImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).circleCrop().into(view);
    }
}
