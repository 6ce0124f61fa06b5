/*
 * Shows each drawable id of the list as one grid cell: BaseQuickAdapter inflates item_gallery for
 * a row and calls convert, which binds the row's existing views and has Glide load the id into the
 * image view.
 */
package com.jalletia.phoster.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemGalleryBinding;

import java.util.List;

/**
 * Grid of built-in pictures (material stickers and gallery pictures). Items are drawable ids.
 */
public class GalleryAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public GalleryAdapter(List<Integer> data) {
        super(R.layout.item_gallery, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        ItemGalleryBinding binding = ItemGalleryBinding.bind(holder.itemView);
        Glide.with(getContext()).load(item).into(binding.iv);
    }
}
