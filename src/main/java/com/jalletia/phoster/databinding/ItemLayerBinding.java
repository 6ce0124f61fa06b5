/*
 * Binds the item_layer layout, rooted at a RelativeLayout, to four views: two RelativeLayouts, a
 * RoundedImageView and an AppCompatTextView. inflate builds the tree and passes the root to bind.
 * bind looks the views up in the order bg, iv, rl_locked, tv and stops at the first one not found.
 * That ID's resource name goes into a NullPointerException, so only one missing view is reported
 * per failure even if several are absent.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalletia.phoster.R;

public final class ItemLayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bg;

    @NonNull
    public final RoundedImageView iv;

    @NonNull
    public final RelativeLayout rlLocked;

    @NonNull
    public final AppCompatTextView tv;

    private ItemLayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
            @NonNull RoundedImageView iv, @NonNull RelativeLayout rlLocked,
            @NonNull AppCompatTextView tv) {
        this.rootView = rootView;
        this.bg = bg;
        this.iv = iv;
        this.rlLocked = rlLocked;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayerBinding bind(@NonNull View rootView) {
        // Example: if bg and iv exist but both rl_locked and tv are missing, the break happens at
        // rl_locked, id keeps R.id.rl_locked, and tv is never looked up.
        int id;
        missingId: {
            id = R.id.bg;
            RelativeLayout bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.iv;
            RoundedImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.rl_locked;
            RelativeLayout rlLocked = rootView.findViewById(id);
            if (rlLocked == null) {
                break missingId;
            }

            id = R.id.tv;
            // The view with ID tv must be an AppCompatTextView or a subclass of it; any other
            // TextView fails the implicit cast with ClassCastException.
            AppCompatTextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            return new ItemLayerBinding((RelativeLayout) rootView, bg, iv, rlLocked, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
