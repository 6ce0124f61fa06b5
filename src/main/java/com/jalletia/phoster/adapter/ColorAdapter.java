/*
 * Shows each colour resource id of the list as one swatch row; BaseQuickAdapter inflates
 * item_color per row and calls convert to fill it.
 */
package com.jalletia.phoster.adapter;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemColorBinding;

import java.util.List;

/**
 * Colour swatches. Items are colour resource ids; each swatch shows the resolved colour.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ColorAdapter(List<Integer> data) {
        super(R.layout.item_color, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        ItemColorBinding binding = ItemColorBinding.bind(holder.itemView);
        // The item must name a colour resource; ContextCompat.getColor turns it into an ARGB
        // value, and the flat ColorDrawable fills the swatch with that value.
        binding.ivColor.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), item)));
    }
}
