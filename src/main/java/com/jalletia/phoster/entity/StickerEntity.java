/*
 * Mutable description of one sticker: its type and where its image comes from (a source type, name
 * and path). It also holds its text and the paint settings for drawing it (color, alpha, size
 * limits and current size, typeface name, bold, italic, underline, alignment, stroke and stroke
 * color, line and letter spacing), plus its transform held as a single string. It implements
 * Parcelable with all twenty fields written and read in one fixed order. PhosterEntity nests a
 * list of these through CREATOR, so this layout is part of the poster's parcel too.
 */
package com.jalletia.phoster.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Describe: 贴纸实体
 */

public class StickerEntity implements Parcelable {

    /**
     * 类型
     */
    private int type;
    /**
     * 贴纸图片来源类型
     */
    private int drawableType = 0;
    /**
     * 贴纸名称
     */
    private String drawableName;
    /**
     * 贴纸路径
     */
    private String drawablePath;
    /**
     * 贴纸文字
     */
    private String text;
    /**
     * 贴纸画笔颜色值
     */
    private int color;
    /**
     * 贴纸画笔透明度
     */
    private int alpha;
    /**
     * 贴纸最大字号
     */
    private float maxTextSizePixels;
    /**
     * 贴纸最小字号
     */
    private float minTextSizePixels;
    /**
     * 贴纸当前字号
     */
    private float curTextSize;
    /**
     * 字体类型
     */
    private String typeface;
    /**
     * 是否是粗体
     */
    private boolean isFakeBoldText;
    /**
     * 是否是斜体
     */
    private boolean isItalic;
    /**
     * 是否有下划线
     */
    private boolean isUnderline;
    /**
     * 对齐方式
     */
    private int alignType;
    /**
     * 是否有描边
     */
    private boolean hasStroke;
    /**
     * 描边颜色
     */
    private int strokeColor;
    /**
     * 行间距
     */
    private float lineSpacing;
    /**
     * 字间距
     */
    private float letterSpacing;
    /**
     * 旋转角度、缩放、平移等矩阵集合
     */
    private String matrixValues;

    /**
     * The accessors below store values as given with no checks: alpha, colors and type take any
     * int.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDrawableType() {
        return drawableType;
    }

    public void setDrawableType(int drawableType) {
        this.drawableType = drawableType;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }

    public String getDrawablePath() {
        return drawablePath;
    }

    public void setDrawablePath(String drawablePath) {
        this.drawablePath = drawablePath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Nothing in this class keeps minTextSizePixels, curTextSize and maxTextSizePixels in order;
     * the three setters are independent.
     */
    public float getMaxTextSizePixels() {
        return maxTextSizePixels;
    }

    public void setMaxTextSizePixels(float maxTextSizePixels) {
        this.maxTextSizePixels = maxTextSizePixels;
    }

    public float getMinTextSizePixels() {
        return minTextSizePixels;
    }

    public void setMinTextSizePixels(float minTextSizePixels) {
        this.minTextSizePixels = minTextSizePixels;
    }

    public float getCurTextSize() {
        return curTextSize;
    }

    public void setCurTextSize(float curTextSize) {
        this.curTextSize = curTextSize;
    }

    /**
     * Holds the typeface as a string only; this class does not load or resolve it.
     */
    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public boolean isFakeBoldText() {
        return isFakeBoldText;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        isFakeBoldText = fakeBoldText;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    public int getAlignType() {
        return alignType;
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    public boolean isHasStroke() {
        return hasStroke;
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    /**
     * The transform arrives already encoded as a string; this class neither parses nor checks it,
     * so its format is whatever the caller passed to setMatrixValues.
     */
    public String getMatrixValues() {
        return matrixValues;
    }

    public void setMatrixValues(String matrixValues) {
        this.matrixValues = matrixValues;
    }


    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is type, drawableType, drawableName, drawablePath, text, color, alpha, max, min and
     * current text size, typeface, bold, italic, underline, alignType, hasStroke, strokeColor,
     * lineSpacing, letterSpacing, matrixValues. readFromParcel and the Parcel constructor read
     * back in exactly this order. Because PhosterEntity writes stickers inside its own record, a
     * mismatch here also misreads every poster field after the sticker list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.drawableType);
        dest.writeString(this.drawableName);
        dest.writeString(this.drawablePath);
        dest.writeString(this.text);
        dest.writeInt(this.color);
        dest.writeInt(this.alpha);
        dest.writeFloat(this.maxTextSizePixels);
        dest.writeFloat(this.minTextSizePixels);
        dest.writeFloat(this.curTextSize);
        dest.writeString(this.typeface);
        // Each flag is stored as one byte, 1 for true and 0 for false, matching the readByte() !=
        // 0 decoding in both readers.
        dest.writeByte(this.isFakeBoldText ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isItalic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUnderline ? (byte) 1 : (byte) 0);
        dest.writeInt(this.alignType);
        dest.writeByte(this.hasStroke ? (byte) 1 : (byte) 0);
        dest.writeInt(this.strokeColor);
        dest.writeFloat(this.lineSpacing);
        dest.writeFloat(this.letterSpacing);
        dest.writeString(this.matrixValues);
    }

    /**
     * Refills an existing object in place from a record written by writeToParcel; each field is
     * overwritten, including drawableType's initial 0.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.drawableType = source.readInt();
        this.drawableName = source.readString();
        this.drawablePath = source.readString();
        this.text = source.readString();
        this.color = source.readInt();
        this.alpha = source.readInt();
        this.maxTextSizePixels = source.readFloat();
        this.minTextSizePixels = source.readFloat();
        this.curTextSize = source.readFloat();
        this.typeface = source.readString();
        // Any non-zero byte decodes as true, so a stored 1 reads back as true and 0 as false.
        this.isFakeBoldText = source.readByte() != 0;
        this.isItalic = source.readByte() != 0;
        this.isUnderline = source.readByte() != 0;
        this.alignType = source.readInt();
        this.hasStroke = source.readByte() != 0;
        this.strokeColor = source.readInt();
        this.lineSpacing = source.readFloat();
        this.letterSpacing = source.readFloat();
        this.matrixValues = source.readString();
    }

    /**
     * drawableType starts at 0 from its initializer; every other number is 0, every flag false and
     * every string null.
     */
    public StickerEntity() {
    }

    /**
     * Used by CREATOR; it duplicates readFromParcel read for read, so a field added to one must be
     * added to the other and to writeToParcel.
     */
    protected StickerEntity(Parcel in) {
        this.type = in.readInt();
        this.drawableType = in.readInt();
        this.drawableName = in.readString();
        this.drawablePath = in.readString();
        this.text = in.readString();
        this.color = in.readInt();
        this.alpha = in.readInt();
        this.maxTextSizePixels = in.readFloat();
        this.minTextSizePixels = in.readFloat();
        this.curTextSize = in.readFloat();
        this.typeface = in.readString();
        this.isFakeBoldText = in.readByte() != 0;
        this.isItalic = in.readByte() != 0;
        this.isUnderline = in.readByte() != 0;
        this.alignType = in.readInt();
        this.hasStroke = in.readByte() != 0;
        this.strokeColor = in.readInt();
        this.lineSpacing = in.readFloat();
        this.letterSpacing = in.readFloat();
        this.matrixValues = in.readString();
    }

    /**
     * Lets Android and PhosterEntity's createTypedArrayList build stickers from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<StickerEntity> CREATOR = new Creator<StickerEntity>() {
        @Override
        public StickerEntity createFromParcel(Parcel source) {
            return new StickerEntity(source);
        }

        @Override
        public StickerEntity[] newArray(int size) {
            return new StickerEntity[size];
        }
    };
}
