/*
 * Shows each drawable id of the list as one thumbnail: BaseQuickAdapter inflates item_background
 * for a row and calls convert, which binds the row's existing views and has Glide load the id into
 * the image view.
 */
package com.jalletia.phoster.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemBackgroundBinding;

import java.util.List;

/**
 * Thumbnails of the built-in backgrounds. Items are drawable ids.
 */
public class BackgroundAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public BackgroundAdapter(List<Integer> data) {
        super(R.layout.item_background, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        ItemBackgroundBinding binding = ItemBackgroundBinding.bind(holder.itemView);
        Glide.with(getContext()).load(item).into(binding.iv);
    }
}
