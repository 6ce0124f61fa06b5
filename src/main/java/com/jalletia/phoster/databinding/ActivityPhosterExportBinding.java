/*
 * Binds the activity_phoster_export layout. inflate builds the tree and passes its root to bind,
 * which resolves eleven required views by id and returns an object holding them, or throws if any
 * is absent. Callers reach the views through the public final fields and the ConstraintLayout root
 * through getRoot.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.jalletia.phoster.R;

public final class ActivityPhosterExportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as the xpopup library's PhotoView, so iv_phoster in the layout must be that class or a
     * subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PhotoView ivPhoster;

    @NonNull
    public final LinearLayout llType;

    /**
     * rbJpg and rbPng are two independent RadioButton references. Nothing in this class groups
     * them or reads which one is checked.
     */
    @NonNull
    public final RadioButton rbJpg;

    @NonNull
    public final RadioButton rbPng;

    /**
     * A RelativeLayout in this layout, unlike the editor binding's ConstraintLayout toolbar.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvDownload1;

    @NonNull
    public final TextView tvDownload2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWorks;

    private ActivityPhosterExportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBack, @NonNull PhotoView ivPhoster,
            @NonNull LinearLayout llType, @NonNull RadioButton rbJpg, @NonNull RadioButton rbPng,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvDownload1, @NonNull TextView tvDownload2,
            @NonNull TextView tvTitle, @NonNull TextView tvWorks) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.ivBack = ivBack;
        this.ivPhoster = ivPhoster;
        this.llType = llType;
        this.rbJpg = rbJpg;
        this.rbPng = rbPng;
        this.toolbar = toolbar;
        this.tvDownload1 = tvDownload1;
        this.tvDownload2 = tvDownload2;
        this.tvTitle = tvTitle;
        this.tvWorks = tvWorks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhosterExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the tree detached and without container layout params
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhosterExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Passing false here keeps the layout's own
        // root as the return value, which bind needs. When attachToParent is true, parent must be
        // non-null, and the root is added before bind runs.
        View root = inflater.inflate(R.layout.activity_phoster_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhosterExportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks follow field order. For example, with both cl_bottom and tv_works absent, the
            // message names cl_bottom.
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_phoster;
            PhotoView ivPhoster = rootView.findViewById(id);
            if (ivPhoster == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = rootView.findViewById(id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.rb_jpg;
            RadioButton rbJpg = rootView.findViewById(id);
            if (rbJpg == null) {
                break missingId;
            }

            id = R.id.rb_png;
            RadioButton rbPng = rootView.findViewById(id);
            if (rbPng == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_download1;
            TextView tvDownload1 = rootView.findViewById(id);
            if (tvDownload1 == null) {
                break missingId;
            }

            id = R.id.tv_download2;
            TextView tvDownload2 = rootView.findViewById(id);
            if (tvDownload2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_works;
            TextView tvWorks = rootView.findViewById(id);
            if (tvWorks == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // even when all eleven views were found.
            return new ActivityPhosterExportBinding((ConstraintLayout) rootView, clBottom, ivBack,
                    ivPhoster, llType, rbJpg, rbPng, toolbar, tvDownload1, tvDownload2, tvTitle,
                    tvWorks);
        }
        // id still holds the id of the failed lookup. getResourceName turns it into a name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
