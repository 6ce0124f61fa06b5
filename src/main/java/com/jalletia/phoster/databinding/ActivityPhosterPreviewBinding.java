/*
 * Binds the activity_phoster_preview layout. bind resolves nine required views and stores them as
 * final fields alongside the ConstraintLayout root returned by getRoot. Both inflate methods end
 * in bind, which either returns a fully populated object or throws, naming the first missing id.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.photoview.PhotoView;
import com.jalletia.phoster.R;

public final class ActivityPhosterPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as the xpopup library's PhotoView, so iv_phoster must be declared as that class or a
     * subclass. Otherwise bind fails with ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final PhotoView ivPhoster;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llPdf;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final LinearLayout llShare;

    /**
     * A RelativeLayout here; the field type must match the tag used for toolbar in this layout.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private and reached only from bind after all nine lookups have succeeded. It stores its
     * arguments without checking them.
     */
    private ActivityPhosterPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull PhotoView ivPhoster, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llPdf,
            @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
            @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPhoster = ivPhoster;
        this.llBottom = llBottom;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llPdf = llPdf;
        this.llSave = llSave;
        this.llShare = llShare;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhosterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new tree detached and without layout params from a container, so the caller
        // must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhosterPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. If attachToParent is true,
        // parent must be non-null, and addView runs before bind.
        View root = inflater.inflate(R.layout.activity_phoster_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhosterPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks follow field order. For example, if both iv_back and toolbar are missing, the
            // message names iv_back.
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

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.ll_pdf;
            LinearLayout llPdf = rootView.findViewById(id);
            if (llPdf == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = rootView.findViewById(id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is narrowed to ConstraintLayout only here. Any other root type throws
            // ClassCastException after every id was found.
            return new ActivityPhosterPreviewBinding((ConstraintLayout) rootView, ivBack, ivPhoster,
                    llBottom, llDelete, llEdit, llPdf, llSave, llShare, toolbar);
        }
        // id is the id of the failed lookup. Its resource name, of the form package:id/ll_share,
        // makes the message point at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
