/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: a text sticker as the editor and its text popups set it.
 */
package com.mivetec.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text drawn with a StaticLayout. The size is in sp (the size popup offers 2 to 80), letter
 * spacing in ems, line spacing as a multiplier and alpha 0 to 255. Lines wrap at nine tenths of
 * the screen width. resizeText() measures the text again after a change of text, size, typeface,
 * style or spacing; colour, stroke and alpha apply at the next draw.
 */
public class TextSticker extends Sticker {

    private static final float MIN_TEXT_SIZE = 2f;
    private static final float MAX_TEXT_SIZE = 80f;

    public boolean isFakeBoldText;
    public boolean isItalic;
    public boolean isUnderline;
    public float lineSpacingMultiplier = 1f;
    public float letterSpacing;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor = Color.BLACK;
    private float curTextSize = 24f;
    private Typeface typeface = Typeface.DEFAULT;
    private String fontRes = "";
    private String fontName = "";
    private boolean hasStroke;
    private int strokeColor = Color.WHITE;
    private StaticLayout layout;
    private int padding;

    public TextSticker(Context context) {
        this.context = context;
    }

    public TextSticker(Context context, String text) {
        this(context);
        setText(text);
        resizeText();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics());
    }

    private void applyPaint() {
        paint.setTextSize(sp(curTextSize));
        paint.setTypeface(typeface == null ? Typeface.DEFAULT : typeface);
        paint.setFakeBoldText(isFakeBoldText);
        paint.setTextSkewX(isItalic ? -0.25f : 0f);
        paint.setUnderlineText(isUnderline);
        paint.setLetterSpacing(letterSpacing);
        paint.setStrokeWidth(Math.max(1f, paint.getTextSize() / 12f));
    }

    /** Lays the text out again and so sets the sticker's width and height. */
    public void resizeText() {
        applyPaint();
        String content = text == null ? "" : text;
        int maxWidth = Math.max(1, context.getResources().getDisplayMetrics().widthPixels * 9 / 10);
        int width = (int) Math.ceil(Layout.getDesiredWidth(content, paint));
        width = Math.max(1, Math.min(width, maxWidth));
        float spacing = lineSpacingMultiplier > 0 ? lineSpacingMultiplier : 1f;
        layout = new StaticLayout(content, paint, width, alignment == null
                ? Layout.Alignment.ALIGN_NORMAL : alignment, spacing, 0f, true);
        padding = (int) Math.ceil(paint.getStrokeWidth()) + (isItalic ? (int) (paint.getTextSize() / 4) : 0);
    }

    @Override
    public int getWidth() {
        if (layout == null) {
            resizeText();
        }
        return layout.getWidth() + padding * 2;
    }

    @Override
    public int getHeight() {
        if (layout == null) {
            resizeText();
        }
        return layout.getHeight() + padding * 2;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            resizeText();
        }
        applyPaint();
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(padding, padding);
        if (hasStroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    Sticker copy(Context context) {
        TextSticker to = new TextSticker(context);
        to.text = text;
        to.textColor = textColor;
        to.curTextSize = curTextSize;
        to.typeface = typeface;
        to.fontRes = fontRes;
        to.fontName = fontName;
        to.hasStroke = hasStroke;
        to.strokeColor = strokeColor;
        to.isFakeBoldText = isFakeBoldText;
        to.isItalic = isItalic;
        to.isUnderline = isUnderline;
        to.lineSpacingMultiplier = lineSpacingMultiplier;
        to.letterSpacing = letterSpacing;
        to.alignment = alignment;
        to.resizeText();
        return copyStateTo(to);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getCurTextSize() {
        return curTextSize;
    }

    public void setCurTextSize(float size) {
        this.curTextSize = size;
    }

    public float getMinTextSizePixels() {
        return sp(MIN_TEXT_SIZE);
    }

    public float getMaxTextSizePixels() {
        return sp(MAX_TEXT_SIZE);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getFontRes() {
        return fontRes;
    }

    public void setFontRes(String fontRes) {
        this.fontRes = fontRes;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        isFakeBoldText = fakeBoldText;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    public void setLineSpacing(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    public void setLetterSpacing(float spacing) {
        letterSpacing = spacing;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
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
}
