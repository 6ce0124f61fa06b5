// Small replacement for Curtain (com.qw.curtain.lib, not served), written from the project's
// callers.
package com.qw.curtain.lib;

import android.view.View;

/** The showing guide, handed to Curtain.CallBack. */
public interface IGuide {

    /** A view of the guide's top layout (setTopView), or null. */
    <T extends View> T findViewByIdInTopView(int id);

    void dismissGuide();
}
