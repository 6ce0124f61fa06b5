/*
 * Holds app-wide constants: a remote base address with the JSON and image addresses derived from
 * it, the local image folder, integer codes, and size-type keys.
 */
package com.jalletia.phoster.base;

import com.blankj.utilcode.util.PathUtils;

public class Constants {

    public static final String BASE_URL = "http://cdn.example/static/haibaosheji/";

    /**
     * Derived addresses are plain concatenations; for example, URL_CATEGORY_LIST is BASE_URL
     * followed by category_list.json.
     */
    public static final String BASE_IMAGE_URL = BASE_URL + "images/";

    public static final String BASE_IMAGE_EXTENSION = ".webp";

    /*
     * 本地存储图片路径
     * */
    public static final String BASE_IMAGE = PathUtils.getInternalAppFilesPath() + "/images/";

    /**
     * These integer codes are distinct: three run from 1000 to 1002, and PHOSTER_WORKS sits apart
     * at 1010.
     */
    public static final int PHOSTER_NEW = 1000;

    public static final int PHOSTER_RESET = 1001;

    public static final int PHOSTER_MUBAN = 1002;

    public static final int PHOSTER_WORKS = 1010;

    /*
     * 模板分类页地址
     * */
    public static final String URL_CATEGORY_LIST = BASE_URL + "category_list.json";
    /*
     * 模板详情页地址
     * */
    public static final String URL_MOULD_CATEGORY_DETAIL = BASE_URL + "mould_category_detail.json";

    /*
     * 节日模板分类页地址
     * */
    public static final String URL_CATEGORY_FESTIVAL_LIST = BASE_URL + "category_festival_list.json";
    /*
     * 节日模板详情页地址
     * */
    public static final String URL_MOULD_FESTIVAL_DETAIL = BASE_URL + "mould_festival_detail.json";


    /**
     * String keys for the three size options: free, landscape and portrait.
     */
    public static class SizeType {
        /*
         * 尺寸：自由尺寸
         * */
        public static final String SIZE_FREE = "size_free";
        /*
         * 尺寸：横版
         * */
        public static final String SIZE_LANDSCAPE = "size_landscape";
        /*
         * 尺寸：竖版
         * */
        public static final String SIZE_PORTRAIT = "size_portrait";
    }
}
