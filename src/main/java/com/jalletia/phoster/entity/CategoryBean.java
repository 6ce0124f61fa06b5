package com.jalletia.phoster.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One template category of category_list.json / category_festival_list.json: its name (the key
 * of its templates in the detail JSON) and the preview image names of its templates, in the
 * order of the detail JSON's "results".
 */
public class CategoryBean implements Parcelable {

    private String name;
    private List<String> images;

    public CategoryBean() {
    }

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }

    protected CategoryBean(Parcel in) {
        name = in.readString();
        images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
