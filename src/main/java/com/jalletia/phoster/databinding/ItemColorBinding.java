/*
 * Binds the item_color layout, rooted at a LinearLayout, to a RoundedImageView with ID iv_color.
 * The inflate overloads inflate the layout and optionally attach the root before calling bind.
 * bind throws a NullPointerException naming iv_color when that view cannot be found.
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

public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once from bind and never null, since bind builds no instance without it.
     */
    @NonNull
    public final RoundedImageView ivColor;

    private ItemColorBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivColor) {
        this.rootView = rootView;
        this.ivColor = ivColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_color;
            RoundedImageView ivColor = rootView.findViewById(id);
            if (ivColor == null) {
                break missingId;
            }

            return new ItemColorBinding((LinearLayout) rootView, ivColor);
        }
        // getResourceName turns the numeric ID back into a readable name in package:type/entry
        // form for the message; it needs Resources, which are reached through rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
