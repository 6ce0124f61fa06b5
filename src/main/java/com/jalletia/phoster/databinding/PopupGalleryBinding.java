/*
 * Gives typed, final references to the views of the popup_gallery layout, so callers avoid
 * repeated lookups. Either inflate overload turns the layout into a view tree and hands its root
 * to bind. bind finds six views by id in a fixed order, then passes them with the root to the
 * private constructor. If any id is absent, bind throws a NullPointerException naming that id, so
 * a caller gets either every field filled or no binding at all.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalletia.phoster.R;

public final class PopupGalleryBinding implements ViewBinding {
    /**
     * Holds the same view that was given to bind, cast to ConstraintLayout; it is reachable only
     * through getRoot, and the binding keeps no other state.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPhoneGallery;

    @NonNull
    public final SlidingTabLayout galleryTabLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager vpGallery;

    private PopupGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPhoneGallery,
                                @NonNull SlidingTabLayout galleryTabLayout, @NonNull ImageView ivClose,
                                @NonNull LinearLayout main, @NonNull TextView tvTitle, @NonNull ViewPager vpGallery) {
        this.rootView = rootView;
        this.btnPhoneGallery = btnPhoneGallery;
        this.galleryTabLayout = galleryTabLayout;
        this.ivClose = ivClose;
        this.main = main;
        this.tvTitle = tvTitle;
        this.vpGallery = vpGallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root from the layout's own
        // layout_ attributes, so the caller must size the root when it adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params; attaching is
        // done separately below. If attachToParent is true while parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.popup_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupGalleryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so when one returns null and the block is left, id
        // still holds the missing id. For example, if iv_close is absent, id is R.id.iv_close, and
        // main, tv_title and vp_gallery are never searched.
        missingId:
        {
            id = R.id.btn_phone_gallery;
            Button btnPhoneGallery = rootView.findViewById(id);
            if (btnPhoneGallery == null) {
                break missingId;
            }

            id = R.id.galleryTabLayout;
            SlidingTabLayout galleryTabLayout = rootView.findViewById(id);
            if (galleryTabLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = rootView.findViewById(id);
            if (main == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_gallery;
            ViewPager vpGallery = rootView.findViewById(id);
            if (vpGallery == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed; a root of any other type fails
            // here with a ClassCastException, not with the missing-view message.
            return new PopupGalleryBinding((ConstraintLayout) rootView, btnPhoneGallery, galleryTabLayout,
                    ivClose, main, tvTitle, vpGallery);
        }
        // getResourceName turns the numeric id left from the failed lookup into its qualified
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
