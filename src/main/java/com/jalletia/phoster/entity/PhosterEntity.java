/*
 * Mutable record of one poster image: its path, its background settings, the stickers placed on
 * it, a modify time, an image type, a watermark path, and a size name with width and height kept
 * as strings. It is Parcelable, so a whole poster, stickers included, can be written to a Parcel
 * and rebuilt from it. writeToParcel, readFromParcel and the Parcel constructor all walk the
 * fields in one fixed order.
 */
package com.jalletia.phoster.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Describe: 图片实体
 */

public class PhosterEntity implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Parcelable.Creator<PhosterEntity> CREATOR = new Parcelable.Creator<PhosterEntity>() {
        @Override
        public PhosterEntity createFromParcel(Parcel source) {
            return new PhosterEntity(source);
        }

        @Override
        public PhosterEntity[] newArray(int size) {
            return new PhosterEntity[size];
        }
    };
    /**
     * Boxed so it can be null. It is written with writeValue, which stores a type tag, so a null
     * id reads back as null, where writeLong would fail on unboxing.
     */
    private Long id;
    /**
     * 图片路径
     */
    private String imagePath;
    /**
     * 背景类型
     */
    private int bgType;
    /**
     * 背景图片路径
     */
    private String bgImagePath;
    /**
     * 背景颜色
     */
    private int bgColor;
    /**
     * 图片上的贴纸集合
     */
    private List<StickerEntity> stickers;
    /**
     * 修改日期
     */
    private long modifyTime;
    /**
     * 图片类型
     */
    private int imageType;
    //水印
    private String markPath;
    //尺寸名字
    private String sizeType;
    //尺寸宽
    private String sizeWidth;
    //尺寸高
    private String sizeHeight;

    /**
     * Parameters follow the parcel order, with bgColor before bgImagePath, not the field
     * declaration order. The stickers list is kept by reference, so later changes to the caller's
     * list show up here.
     */
    public PhosterEntity(Long id, String imagePath, int bgType, int bgColor, String bgImagePath,
                         List<StickerEntity> stickers, long modifyTime, int imageType, String markPath,
                         String sizeType, String sizeWidth, String sizeHeight) {
        this.id = id;
        this.imagePath = imagePath;
        this.bgType = bgType;
        this.bgColor = bgColor;
        this.bgImagePath = bgImagePath;
        this.stickers = stickers;
        this.modifyTime = modifyTime;
        this.imageType = imageType;
        this.markPath = markPath;
        this.sizeType = sizeType;
        this.sizeWidth = sizeWidth;
        this.sizeHeight = sizeHeight;
    }

    /**
     * Leaves id, all strings and stickers null and every number zero.
     */
    public PhosterEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getBgType() {
        return this.bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public int getBgColor() {
        return this.bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImagePath() {
        return this.bgImagePath;
    }

    public void setBgImagePath(String bgImagePath) {
        this.bgImagePath = bgImagePath;
    }

    public List<StickerEntity> getStickers() {
        return this.stickers;
    }

    public void setStickers(List<StickerEntity> stickers) {
        this.stickers = stickers;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getImageType() {
        return this.imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getMarkPath() {
        return this.markPath;
    }

    public void setMarkPath(String markPath) {
        this.markPath = markPath;
    }

    public String getSizeType() {
        return this.sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getSizeWidth() {
        return this.sizeWidth;
    }

    public void setSizeWidth(String sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    public String getSizeHeight() {
        return this.sizeHeight;
    }

    public void setSizeHeight(String sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, imagePath, bgType, bgColor, bgImagePath, stickers, modifyTime, imageType,
     * markPath, sizeType, sizeWidth, sizeHeight in that order. Both readers below read the same
     * sequence, so inserting or moving a field here without changing them shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.imagePath);
        dest.writeInt(this.bgType);
        dest.writeInt(this.bgColor);
        dest.writeString(this.bgImagePath);
        // Each sticker goes through its own writeToParcel; a null list is written as a count of -1
        // and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.stickers);
        dest.writeLong(this.modifyTime);
        dest.writeInt(this.imageType);
        dest.writeString(this.markPath);
        dest.writeString(this.sizeType);
        dest.writeString(this.sizeWidth);
        dest.writeString(this.sizeHeight);
    }

    /**
     * Overwrites every field of an existing object; the Parcel must be positioned at the start of
     * a record written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.imagePath = source.readString();
        this.bgType = source.readInt();
        this.bgColor = source.readInt();
        this.bgImagePath = source.readString();
        this.stickers = source.createTypedArrayList(StickerEntity.CREATOR);
        this.modifyTime = source.readLong();
        this.imageType = source.readInt();
        this.markPath = source.readString();
        this.sizeType = source.readString();
        this.sizeWidth = source.readString();
        this.sizeHeight = source.readString();
    }

    /**
     * Used by CREATOR; it repeats the reads of readFromParcel line for line, so the two must be
     * kept in step.
     */
    protected PhosterEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.imagePath = in.readString();
        this.bgType = in.readInt();
        this.bgColor = in.readInt();
        this.bgImagePath = in.readString();
        // Rebuilds the sticker list as a new ArrayList through StickerEntity.CREATOR.
        this.stickers = in.createTypedArrayList(StickerEntity.CREATOR);
        this.modifyTime = in.readLong();
        this.imageType = in.readInt();
        this.markPath = in.readString();
        this.sizeType = in.readString();
        this.sizeWidth = in.readString();
        this.sizeHeight = in.readString();
    }

}
