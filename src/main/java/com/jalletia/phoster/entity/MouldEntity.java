package com.jalletia.phoster.entity;

import java.util.List;

/**
 * One category of mould_category_detail.json / mould_festival_detail.json (a JSON array of
 * these, read with Gson): its name, as in category_list.json, and its templates. A template's
 * background is a picture (bg 1, bgName without ".webp") or a colour (bg 3, bgColor "#RRGGBB");
 * its stickers carry a row-major 3x3 matrix of nine floats laid out for a 1080-pixel-wide
 * canvas.
 */
public class MouldEntity {

    private String name;
    private List<ResultsBean> results;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private int bg;
        private String bgName;
        private String bgColor;
        private List<DrawableStickerBean> drawableSticker;
        private List<TextStickerBean> textSticker;

        public int getBg() {
            return bg;
        }

        public void setBg(int bg) {
            this.bg = bg;
        }

        public String getBgName() {
            return bgName;
        }

        public void setBgName(String bgName) {
            this.bgName = bgName;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public List<DrawableStickerBean> getDrawableSticker() {
            return drawableSticker;
        }

        public void setDrawableSticker(List<DrawableStickerBean> drawableSticker) {
            this.drawableSticker = drawableSticker;
        }

        public List<TextStickerBean> getTextSticker() {
            return textSticker;
        }

        public void setTextSticker(List<TextStickerBean> textSticker) {
            this.textSticker = textSticker;
        }

        /**
         * A picture sticker: image name (without ".webp") and its matrix.
         */
        public static class DrawableStickerBean {

            private String name;
            private List<Float> matrix;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<Float> getMatrix() {
                return matrix;
            }

            public void setMatrix(List<Float> matrix) {
                this.matrix = matrix;
            }
        }

        /**
         * A text sticker: colours as "#RRGGBB" strings, alpha 0-255, size in pixels, typeface a
         * font res name ("sans", "serif" or a FontEntity res), align 0 left / 1 centre / 2 right,
         * index its layer position (negative: on top).
         */
        public static class TextStickerBean {

            private String text;
            private int alpha;
            private String color;
            private float size;
            private String typeface;
            private boolean bold;
            private boolean italic;
            private boolean underline;
            private float lineSpacing;
            private float letterSpacing;
            private int align;
            private boolean hasStroke;
            private String strokeColor;
            private List<Float> matrix;
            private int index;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getAlpha() {
                return alpha;
            }

            public void setAlpha(int alpha) {
                this.alpha = alpha;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public float getSize() {
                return size;
            }

            public void setSize(float size) {
                this.size = size;
            }

            public String getTypeface() {
                return typeface;
            }

            public void setTypeface(String typeface) {
                this.typeface = typeface;
            }

            public boolean isBold() {
                return bold;
            }

            public void setBold(boolean bold) {
                this.bold = bold;
            }

            public boolean isItalic() {
                return italic;
            }

            public void setItalic(boolean italic) {
                this.italic = italic;
            }

            public boolean isUnderline() {
                return underline;
            }

            public void setUnderline(boolean underline) {
                this.underline = underline;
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

            public int getAlign() {
                return align;
            }

            public void setAlign(int align) {
                this.align = align;
            }

            public boolean isHasStroke() {
                return hasStroke;
            }

            public void setHasStroke(boolean hasStroke) {
                this.hasStroke = hasStroke;
            }

            public String getStrokeColor() {
                return strokeColor;
            }

            public void setStrokeColor(String strokeColor) {
                this.strokeColor = strokeColor;
            }

            public List<Float> getMatrix() {
                return matrix;
            }

            public void setMatrix(List<Float> matrix) {
                this.matrix = matrix;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
