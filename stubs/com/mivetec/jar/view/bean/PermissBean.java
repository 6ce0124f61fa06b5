/*
 * Stand-in for com.mivetec.jar.view.bean.PermissBean, the maker's SDK (not served): one entry of
 * the permission list that the privacy agreement popup shows.
 */
package com.mivetec.jar.view.bean;

public class PermissBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
