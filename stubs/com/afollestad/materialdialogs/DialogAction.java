// Small replacement of com.afollestad.materialdialogs, which cannot join this AndroidX build: the
// button a callback was called for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
