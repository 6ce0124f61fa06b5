package com.jalletia.phoster.utils;

import com.blankj.utilcode.util.ResourceUtils;
import com.jalletia.phoster.base.App;

public class ResUtils {

    public static int getDrawableId(String name) {
        return ResourceUtils.getDrawableIdByName(name);
    }

    /**
     * 通过 id 获取资源名称
     *
     * @param id 资源 id
     * @return 名称
     */
    public static String getName(int id) {
        // Requires App to be initialised. An unknown id throws Resources.NotFoundException.
        return App.getInstance().getResources().getResourceEntryName(id);
    }
}
