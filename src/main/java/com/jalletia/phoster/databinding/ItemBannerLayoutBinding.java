/*
 * Binds the item_banner_layout layout, rooted at a LinearLayout, to a RoundedImageView with ID iv.
 * inflate builds the tree and calls bind. bind checks the found view and the root against their
 * declared types and throws a NullPointerException with the ID's resource name if iv is absent.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalletia.phoster.R;

public final class ItemBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView iv;

    private ItemBannerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true, so
        // the view passed to bind is always the layout root.
        View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            // findViewById is generic, so this assignment casts the result; a view with ID iv that
            // is not a RoundedImageView throws ClassCastException here rather than the
            // missing-view error.
            RoundedImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            return new ItemBannerLayoutBinding((LinearLayout) rootView, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
