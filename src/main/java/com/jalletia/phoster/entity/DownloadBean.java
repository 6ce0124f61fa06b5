package com.jalletia.phoster.entity;

import java.util.Objects;

/**
 * A file to download before a poster opens: type 0 an image, 1 a font. Equal beans (same type
 * and url) are queued once.
 */
public class DownloadBean {

    private int type;
    private String url;

    public DownloadBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadBean)) {
            return false;
        }
        DownloadBean that = (DownloadBean) o;
        return type == that.type && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, url);
    }
}
