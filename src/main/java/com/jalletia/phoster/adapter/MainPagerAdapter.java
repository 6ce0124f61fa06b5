/*
 * Serves a fixed fragment list to a ViewPager, one page per entry in list order;
 * FragmentPagerAdapter keeps each created fragment in the manager and detaches only its view when
 * the page leaves the screen.
 */
package com.jalletia.phoster.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages (Home, Works, Mine): fixed fragments kept alive while switching.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions throw, so the pager's count must come from this same list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
