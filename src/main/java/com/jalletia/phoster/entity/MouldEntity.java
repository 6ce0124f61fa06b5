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

    public List<ResultsBean> getResults() {
        return results;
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

        public String getBgName() {
            return bgName;
        }

        public String getBgColor() {
            return bgColor;
        }

        public List<DrawableStickerBean> getDrawableSticker() {
            return drawableSticker;
        }

        public List<TextStickerBean> getTextSticker() {
            return textSticker;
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

            public List<Float> getMatrix() {
                return matrix;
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

            public int getAlpha() {
                return alpha;
            }

            public String getColor() {
                return color;
            }

            public float getSize() {
                return size;
            }

            public String getTypeface() {
                return typeface;
            }

            public boolean isBold() {
                return bold;
            }

            public boolean isItalic() {
                return italic;
            }

            public boolean isUnderline() {
                return underline;
            }

            public float getLineSpacing() {
                return lineSpacing;
            }

            public float getLetterSpacing() {
                return letterSpacing;
            }

            public int getAlign() {
                return align;
            }

            public boolean isHasStroke() {
                return hasStroke;
            }

            public String getStrokeColor() {
                return strokeColor;
            }

            public List<Float> getMatrix() {
                return matrix;
            }

            public int getIndex() {
                return index;
            }

        }
    }
}
