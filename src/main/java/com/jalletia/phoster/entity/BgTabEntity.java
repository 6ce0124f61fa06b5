/*
 * Supplies its constructor's title as the tab text and reports 0 for both icon states, so the tab
 * layout gets no icon resource.
 */
package com.jalletia.phoster.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Text-only tab of a CommonTabLayout (background and colour popups).
 */
public class BgTabEntity implements CustomTabEntity {

    private String title;

    public BgTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Zero is never a valid resource id.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
