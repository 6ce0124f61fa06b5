/*
 * Checks for and loads typefaces by delegating to FontCache, either by file name or from app
 * assets.
 */
package com.jalletia.phoster.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.jalletia.phoster.helper.FontCache;

import java.io.File;

public class FontsUtils {

    public
    static boolean isFontsExists(String fontsName) {
        // Both must hold: the file exists in internal app files and FontCache returns a non-null
        // typeface for the name.
        return FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + File.separator +
                fontsName) && getTypefaceFromFile(fontsName) != null;
    }

    public
    static Typeface getTypefaceFromFile(String fontsName) {
        return FontCache.getFromFile(fontsName);
    }

    public
    static Typeface getTypefaceFromAsset(String fontsName, Context context) {
        return FontCache.getFromAsset(fontsName, context);
    }
}
