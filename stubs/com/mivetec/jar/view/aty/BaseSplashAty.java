/*
 * Stand-in for com.mivetec.jar.view.aty.BaseSplashAty, the maker's SDK (not served): the base of
 * the splash screen, a BaseSanAty whose bars the splash colours itself.
 */
package com.mivetec.jar.view.aty;

public abstract class BaseSplashAty extends BaseSanAty {

    @Override
    protected boolean isStatusBarTint() {
        return false;
    }
}
