/*
 * Mutable holder for one font choice: a display name, a res string, whether VIP is required,
 * whether a download is required, and the URL to fetch it from. The constructors fill different
 * subsets of fields, and any field not passed keeps its default (false for both flags, null for
 * strings). The setters can change every field later, with no checks.
 */
package com.jalletia.phoster.entity;

/**
 * @Describe: 字体实体
 */

public class FontEntity {
    /**
     * 字体名字
     */
    private String name;
    /**
     * 字体样式
     */
    private String res;
    /**
     * 是否需要VIP才能使用
     */
    private boolean isVip;
    /**
     * 是否需要下载后才能使用
     */
    private boolean needDownload = false;
    /**
     * 字体下载URL
     */
    private String url;

    public FontEntity() {

    }

    public FontEntity(String name, String res) {
        this.name = name;
        this.res = res;
    }

    /**
     * Sets the VIP flag only, so needDownload stays false and url stays null.
     */
    public FontEntity(String name, String res, boolean isVip) {
        this.name = name;
        this.res = res;
        this.isVip = isVip;
    }

    /**
     * For downloadable fonts; isVip stays false here.
     */
    public FontEntity(String name, String res, boolean needDownload, String url) {
        this.name = name;
        this.res = res;
        this.needDownload = needDownload;
        this.url = url;
    }

    public FontEntity(String name, String res, boolean isVip, boolean needDownload, String url) {
        this.name = name;
        this.res = res;
        this.isVip = isVip;
        this.needDownload = needDownload;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
