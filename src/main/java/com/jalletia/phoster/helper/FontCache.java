/*
 * Loads typefaces from the app's assets or its internal files directory and keeps each one in a
 * static map, so repeat requests for a name reuse the loaded object.
 */
package com.jalletia.phoster.helper;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.Hashtable;

public class FontCache {

    /**
     * Both loaders share this map, keyed only by the name, so an asset and a file with the same
     * name both get whichever was loaded first.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static Typeface getFromAsset(String fileName, Context context) {
        Typeface tf = fontCache.get(fileName);
        if(tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), fileName);
            }
            catch (Exception e) {
                e.printStackTrace();
                // Failures are not cached, so the next call tries again.
                return null;
            }
            fontCache.put(fileName, tf);
        }
        return tf;
    }

    public static Typeface getFromFile(String fileName) {
        Typeface tf = fontCache.get(fileName);
        if(tf == null) {
            try {
                //这里指定文件路径即可，也可以指定assets路径
                tf = Typeface.createFromFile(PathUtils.getInternalAppFilesPath() + File.separator + fileName);
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            fontCache.put(fileName, tf);
        }
        return tf;
    }

}
