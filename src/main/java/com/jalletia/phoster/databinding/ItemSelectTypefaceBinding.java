/*
 * Binds the item_select_typeface layout, rooted at a ConstraintLayout, to an ImageView and a
 * TextView found by ID. inflate builds the tree and calls bind, which looks up iv_check and then
 * tv_name. bind throws a NullPointerException with the resource name of the first ID that is
 * missing.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;

public final class ItemSelectTypefaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    /**
     * Shares the ID tv_name with a field of FragmentMineBinding; because findViewById searches
     * only the tree it is called on, each binding gets its own view.
     */
    @NonNull
    public final TextView tvName;

    private ItemSelectTypefaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheck, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectTypefaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_typeface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectTypefaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of the lookups decides the reported ID: with both iv_check and tv_name
            // missing, the message names iv_check.
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast needs the root element of item_select_typeface to be a
            // ConstraintLayout.
            return new ItemSelectTypefaceBinding((ConstraintLayout) rootView, ivCheck, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
