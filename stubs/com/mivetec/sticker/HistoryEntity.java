/*
 * Small replacement of the maker's sticker library (com.mivetec.sticker, not served), written
 * from the project's callers: one entry of the editor's undo and redo stacks.
 */
package com.mivetec.sticker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * type (the editor's: 0 stickers, 1 background, 2 blank canvas, 3 initial state), the background
 * kept with it (bgFlag, bgPath, res for a colour) and copies of the stickers as they stood, which
 * StickerView.refreshSticker puts back.
 */
public class HistoryEntity {

    private int type;
    private int bgFlag;
    private String bgPath;
    private int res;
    private final List<Sticker> stickers = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBgFlag() {
        return bgFlag;
    }

    public void setBgFlag(int bgFlag) {
        this.bgFlag = bgFlag;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /** Keeps copies, so later changes to the stickers on the canvas don't reach this entry. */
    public void setStickers(List<Sticker> stickers, Context context) {
        this.stickers.clear();
        for (Sticker sticker : stickers) {
            this.stickers.add(sticker.copy(context));
        }
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    @Override
    public String toString() {
        return "HistoryEntity{type=" + type + ", bgFlag=" + bgFlag + ", bgPath=" + bgPath
                + ", res=" + res + ", stickers=" + stickers.size() + "}";
    }
}
