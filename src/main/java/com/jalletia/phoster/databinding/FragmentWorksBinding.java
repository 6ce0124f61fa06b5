/*
 * Binds the fragment_works layout, rooted at a LinearLayout, to a FrameLayout and a RecyclerView
 * found by ID. inflate creates the view tree and passes its root to bind. bind looks up
 * banner_container first and rv_work second, and builds the binding only when both exist. A
 * missing view raises a NullPointerException that carries the resource name of the first lookup
 * that failed.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

/**
 * 作品展示页面
 */
public final class FragmentWorksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final RecyclerView rvWork;

    private FragmentWorksBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull RecyclerView rvWork) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.rvWork = rvWork;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, which is what bind needs; parent
        // only supplies layout parameters until addView runs.
        View root = inflater.inflate(R.layout.fragment_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorksBinding bind(@NonNull View rootView) {
        // Holds the ID currently being checked; for example, with banner_container present and
        // rv_work absent, it ends as R.id.rv_work and that name goes into the exception message.
        int id;
        missingId: {
            id = R.id.banner_container;
            FrameLayout bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.rv_work;
            RecyclerView rvWork = rootView.findViewById(id);
            if (rvWork == null) {
                break missingId;
            }

            return new FragmentWorksBinding((LinearLayout) rootView, bannerContainer, rvWork);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
