/*
 * Gives typed, non-null references to the views of the activity_phoster_editor layout, so callers
 * do not have to look each one up by id. An instance comes from one of the two inflate methods,
 * which build the tree and pass its root to bind, or from calling bind directly on a tree that is
 * already inflated. bind resolves every required id in a fixed order. For each included popup
 * sub-layout it builds a nested binding, and it constructs the object only when every lookup
 * succeeded; otherwise it throws. All fields are final and set once in the private constructor, so
 * the object keeps the views it found at bind time even if the tree is changed later.
 */
package com.jalletia.phoster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalletia.phoster.R;
import com.mivetec.sticker.StickerView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The class is final
 * and its only constructor is private, so bind is the only place an instance is created.
 */
public final class ActivityPhosterEditorBinding implements ViewBinding {
    /**
     * This is the same View that was passed to bind, narrowed to ConstraintLayout. It stays
     * private and is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view that bind found under the matching snake_case id. For
     * example, clStickerView comes from R.id.cl_sticker_view and llAddBackground from
     * R.id.ll_add_background.
     */
    @NonNull
    public final ImageView bgimage;

    @NonNull
    public final ConstraintLayout clStickerView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAddBackground;

    @NonNull
    public final LinearLayout llAddImage;

    @NonNull
    public final LinearLayout llAddMaterial;

    @NonNull
    public final LinearLayout llAddText;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llLayer;

    @NonNull
    public final LinearLayout llLock;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final RecyclerView rvLayer;

    /**
     * Typed as the sticker library's StickerView, so the layout must declare that class (or a
     * subclass) under sticker_view. If another view class is used there, the assignment in bind
     * fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final StickerView stickerView;

    /**
     * A ConstraintLayout in this layout, while the export and preview bindings type their toolbar
     * as RelativeLayout. The field type follows each binding's own layout, so the toolbars are not
     * interchangeable between bindings.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvLayer;

    @NonNull
    public final TextView tvMatrix;

    @NonNull
    public final TextView tvRedo;

    @NonNull
    public final TextView tvUndo;

    /**
     * The popup fields hold nested bindings, not views. The inner views of each included popup are
     * reached through that nested binding's fields, and its root through its own getRoot.
     */
    @NonNull
    public final PopupAddTextBinding viewAddText;

    @NonNull
    public final PopupAlphaBinding viewAlpha;

    @NonNull
    public final PopupBackgroundBinding viewBackground;

    @NonNull
    public final PopupBigTextboxBinding viewBigTextbox;

    @NonNull
    public final PopupCustomBgBinding viewCustomBg;

    @NonNull
    public final PopupCustomcolorBinding viewCustomcolor;

    @NonNull
    public final PopupGalleryBinding viewGallery;

    @NonNull
    public final PopupImageConfigBinding viewImageConfig;

    @NonNull
    public final PopupMaterialBinding viewMaterial;

    @NonNull
    public final PopupTextcolorBinding viewTextcolor;

    @NonNull
    public final PopupTextsizeBinding viewTextsize;

    @NonNull
    public final PopupTextspaceBinding viewTextspace;

    @NonNull
    public final PopupTypefaceBinding viewTypeface;

    /**
     * This is the last required view. Its lookup in bind runs after all popup bindings have been
     * built.
     */
    @NonNull
    public final ImageView waterView;

    private ActivityPhosterEditorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgimage,
            @NonNull ConstraintLayout clStickerView, @NonNull ConstraintLayout container,
            @NonNull ImageView ivBack, @NonNull LinearLayout llAddBackground, @NonNull LinearLayout llAddImage,
            @NonNull LinearLayout llAddMaterial, @NonNull LinearLayout llAddText, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
            @NonNull LinearLayout llLayer, @NonNull LinearLayout llLock, @NonNull LinearLayout llSort,
            @NonNull LinearLayout llVip, @NonNull RecyclerView rvLayer, @NonNull StickerView stickerView,
            @NonNull ConstraintLayout toolbar, @NonNull TextView tvComplete, @NonNull TextView tvLayer,
            @NonNull TextView tvMatrix, @NonNull TextView tvRedo, @NonNull TextView tvUndo,
            @NonNull PopupAddTextBinding viewAddText, @NonNull PopupAlphaBinding viewAlpha,
            @NonNull PopupBackgroundBinding viewBackground, @NonNull PopupBigTextboxBinding viewBigTextbox,
            @NonNull PopupCustomBgBinding viewCustomBg, @NonNull PopupCustomcolorBinding viewCustomcolor,
            @NonNull PopupGalleryBinding viewGallery, @NonNull PopupImageConfigBinding viewImageConfig,
            @NonNull PopupMaterialBinding viewMaterial, @NonNull PopupTextcolorBinding viewTextcolor,
            @NonNull PopupTextsizeBinding viewTextsize, @NonNull PopupTextspaceBinding viewTextspace,
            @NonNull PopupTypefaceBinding viewTypeface, @NonNull ImageView waterView) {
        this.rootView = rootView;
        this.bgimage = bgimage;
        this.clStickerView = clStickerView;
        this.container = container;
        this.ivBack = ivBack;
        this.llAddBackground = llAddBackground;
        this.llAddImage = llAddImage;
        this.llAddMaterial = llAddMaterial;
        this.llAddText = llAddText;
        this.llBottom = llBottom;
        this.llCopy = llCopy;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llLayer = llLayer;
        this.llLock = llLock;
        this.llSort = llSort;
        this.llVip = llVip;
        this.rvLayer = rvLayer;
        this.stickerView = stickerView;
        this.toolbar = toolbar;
        this.tvComplete = tvComplete;
        this.tvLayer = tvLayer;
        this.tvMatrix = tvMatrix;
        this.tvRedo = tvRedo;
        this.tvUndo = tvUndo;
        this.viewAddText = viewAddText;
        this.viewAlpha = viewAlpha;
        this.viewBackground = viewBackground;
        this.viewBigTextbox = viewBigTextbox;
        this.viewCustomBg = viewCustomBg;
        this.viewCustomcolor = viewCustomcolor;
        this.viewGallery = viewGallery;
        this.viewImageConfig = viewImageConfig;
        this.viewMaterial = viewMaterial;
        this.viewTextcolor = viewTextcolor;
        this.viewTextsize = viewTextsize;
        this.viewTextspace = viewTextspace;
        this.viewTypeface = viewTypeface;
        this.waterView = waterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance that bind received; no new lookup is made.
        return rootView;
    }

    @NonNull
    public static ActivityPhosterEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached. The caller must place getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhosterEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that LayoutInflater can give the root layout params suited
        // to that container. attachToRoot is always false here, so inflate returns the layout's
        // own root rather than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_phoster_editor, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The view is attached before bind runs, so if a required view is missing the
        // exception is thrown after the tree has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated view whose subtree contains the required ids. findViewById searches the
     * view itself and all its descendants, so the views may sit at any depth. Each call repeats
     * the whole set of lookups, so callers would normally bind once and keep the result.
     */
    @NonNull
    public static ActivityPhosterEditorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups follow the field order. When several views are missing, the one checked
            // first is the one reported. For example, if both bgimage and water_view are absent,
            // the exception names bgimage.
            id = R.id.bgimage;
            ImageView bgimage = rootView.findViewById(id);
            if (bgimage == null) {
                break missingId;
            }

            id = R.id.cl_sticker_view;
            ConstraintLayout clStickerView = rootView.findViewById(id);
            if (clStickerView == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_add_background;
            LinearLayout llAddBackground = rootView.findViewById(id);
            if (llAddBackground == null) {
                break missingId;
            }

            id = R.id.ll_add_image;
            LinearLayout llAddImage = rootView.findViewById(id);
            if (llAddImage == null) {
                break missingId;
            }

            id = R.id.ll_add_material;
            LinearLayout llAddMaterial = rootView.findViewById(id);
            if (llAddMaterial == null) {
                break missingId;
            }

            id = R.id.ll_add_text;
            LinearLayout llAddText = rootView.findViewById(id);
            if (llAddText == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = rootView.findViewById(id);
            if (llCopy == null) {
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

            id = R.id.ll_layer;
            LinearLayout llLayer = rootView.findViewById(id);
            if (llLayer == null) {
                break missingId;
            }

            id = R.id.ll_lock;
            LinearLayout llLock = rootView.findViewById(id);
            if (llLock == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.ll_vip;
            LinearLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.rv_layer;
            RecyclerView rvLayer = rootView.findViewById(id);
            if (rvLayer == null) {
                break missingId;
            }

            id = R.id.sticker_view;
            // findViewById is generic, so the cast to StickerView happens on this assignment,
            // before the null check.
            StickerView stickerView = rootView.findViewById(id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_layer;
            TextView tvLayer = rootView.findViewById(id);
            if (tvLayer == null) {
                break missingId;
            }

            id = R.id.tv_matrix;
            TextView tvMatrix = rootView.findViewById(id);
            if (tvMatrix == null) {
                break missingId;
            }

            id = R.id.tv_redo;
            TextView tvRedo = rootView.findViewById(id);
            if (tvRedo == null) {
                break missingId;
            }

            id = R.id.tv_undo;
            TextView tvUndo = rootView.findViewById(id);
            if (tvUndo == null) {
                break missingId;
            }

            id = R.id.view_add_text;
            // An included popup is looked up as a plain View because only its root is needed here.
            // Typed access comes from the nested binding built right after the null check.
            View viewAddText = rootView.findViewById(id);
            if (viewAddText == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null. Any
            // exception it throws propagates out of this method unchanged and ends the binding,
            // even though the outer checks for the later ids have not run.
            PopupAddTextBinding binding_viewAddText = PopupAddTextBinding.bind(viewAddText);

            id = R.id.view_alpha;
            View viewAlpha = rootView.findViewById(id);
            if (viewAlpha == null) {
                break missingId;
            }
            PopupAlphaBinding binding_viewAlpha = PopupAlphaBinding.bind(viewAlpha);

            id = R.id.view_background;
            View viewBackground = rootView.findViewById(id);
            if (viewBackground == null) {
                break missingId;
            }
            PopupBackgroundBinding binding_viewBackground = PopupBackgroundBinding.bind(viewBackground);

            id = R.id.view_big_textbox;
            View viewBigTextbox = rootView.findViewById(id);
            if (viewBigTextbox == null) {
                break missingId;
            }
            PopupBigTextboxBinding binding_viewBigTextbox = PopupBigTextboxBinding.bind(viewBigTextbox);

            id = R.id.view_custom_bg;
            View viewCustomBg = rootView.findViewById(id);
            if (viewCustomBg == null) {
                break missingId;
            }
            PopupCustomBgBinding binding_viewCustomBg = PopupCustomBgBinding.bind(viewCustomBg);

            id = R.id.view_customcolor;
            View viewCustomcolor = rootView.findViewById(id);
            if (viewCustomcolor == null) {
                break missingId;
            }
            PopupCustomcolorBinding binding_viewCustomcolor = PopupCustomcolorBinding.bind(viewCustomcolor);

            id = R.id.view_gallery;
            View viewGallery = rootView.findViewById(id);
            if (viewGallery == null) {
                break missingId;
            }
            PopupGalleryBinding binding_viewGallery = PopupGalleryBinding.bind(viewGallery);

            id = R.id.view_image_config;
            View viewImageConfig = rootView.findViewById(id);
            if (viewImageConfig == null) {
                break missingId;
            }
            PopupImageConfigBinding binding_viewImageConfig = PopupImageConfigBinding.bind(viewImageConfig);

            id = R.id.view_material;
            View viewMaterial = rootView.findViewById(id);
            if (viewMaterial == null) {
                break missingId;
            }
            PopupMaterialBinding binding_viewMaterial = PopupMaterialBinding.bind(viewMaterial);

            id = R.id.view_textcolor;
            View viewTextcolor = rootView.findViewById(id);
            if (viewTextcolor == null) {
                break missingId;
            }
            PopupTextcolorBinding binding_viewTextcolor = PopupTextcolorBinding.bind(viewTextcolor);

            id = R.id.view_textsize;
            View viewTextsize = rootView.findViewById(id);
            if (viewTextsize == null) {
                break missingId;
            }
            PopupTextsizeBinding binding_viewTextsize = PopupTextsizeBinding.bind(viewTextsize);

            id = R.id.view_textspace;
            View viewTextspace = rootView.findViewById(id);
            if (viewTextspace == null) {
                break missingId;
            }
            PopupTextspaceBinding binding_viewTextspace = PopupTextspaceBinding.bind(viewTextspace);

            id = R.id.view_typeface;
            View viewTypeface = rootView.findViewById(id);
            if (viewTypeface == null) {
                break missingId;
            }
            PopupTypefaceBinding binding_viewTypeface = PopupTypefaceBinding.bind(viewTypeface);

            // water_view is the last required id. Reaching the return below means every lookup
            // succeeded and every nested popup binding was built.
            id = R.id.water_view;
            ImageView waterView = rootView.findViewById(id);
            if (waterView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only at this point. A root of another type
            // therefore throws ClassCastException even when every id was found.
            return new ActivityPhosterEditorBinding((ConstraintLayout) rootView, bgimage, clStickerView,
                    container, ivBack, llAddBackground, llAddImage, llAddMaterial, llAddText, llBottom, llCopy,
                    llDelete, llEdit, llLayer, llLock, llSort, llVip, rvLayer, stickerView, toolbar,
                    tvComplete, tvLayer, tvMatrix, tvRedo, tvUndo, binding_viewAddText, binding_viewAlpha,
                    binding_viewBackground, binding_viewBigTextbox, binding_viewCustomBg,
                    binding_viewCustomcolor, binding_viewGallery, binding_viewImageConfig,
                    binding_viewMaterial, binding_viewTextcolor, binding_viewTextsize, binding_viewTextspace,
                    binding_viewTypeface, waterView);
        }
        // Reached only through a break, when id still holds the id whose lookup returned null.
        // getResourceName turns it into a readable name of the form package:id/tv_undo. An id
        // these Resources do not know would instead raise Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding exists at this point, because the object is created only inside the labelled
        // block. A failed bind therefore leaves nothing partly built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
