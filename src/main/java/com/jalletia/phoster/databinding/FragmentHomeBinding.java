/*
 * Holds typed references to the tab strip, empty-state text and pager of fragment_home. inflate
 * builds the layout and hands its root to bind. bind finds the three views by id in that order and
 * returns the binding or throws naming the first one absent.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalletia.phoster.R;

/**
 * 首页 (template categories over their pages)
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout homeTabLayout;

    @NonNull
    public final TextView tvHomeEmpty;

    @NonNull
    public final ViewPager vpHome;

    /**
     * Private, so every binding has passed bind's checks and holds non-null views.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull SlidingTabLayout homeTabLayout, @NonNull TextView tvHomeEmpty,
            @NonNull ViewPager vpHome) {
        this.rootView = rootView;
        this.homeTabLayout = homeTabLayout;
        this.tvHomeEmpty = tvHomeEmpty;
        this.vpHome = vpHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false and then addView, so the returned root is the layout itself whichever way
        // it is attached; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets one break jump past the return to the shared error, with id
        // still set to the view that was not found.
        missingId: {
            id = R.id.home_tab_layout;
            SlidingTabLayout homeTabLayout = rootView.findViewById(id);
            if (homeTabLayout == null) {
                break missingId;
            }

            id = R.id.tv_home_empty;
            TextView tvHomeEmpty = rootView.findViewById(id);
            if (tvHomeEmpty == null) {
                break missingId;
            }

            id = R.id.vp_home;
            ViewPager vpHome = rootView.findViewById(id);
            if (vpHome == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, homeTabLayout, tvHomeEmpty,
                    vpHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
