// Small replacement for XPopup (com.lxj.xpopup, not served), written from the project's callers.
package com.lxj.xpopup.interfaces;

/** Tap on an item of an attach list: its index and its text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
