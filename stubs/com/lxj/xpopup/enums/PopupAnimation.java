// Small replacement for XPopup (com.lxj.xpopup, not served), written from the project's callers.
package com.lxj.xpopup.enums;

/** Popup show/dismiss animation; NoAnimation shows the popup's window without a transition. */
public enum PopupAnimation {
    NoAnimation
}
