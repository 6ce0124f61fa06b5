package com.jalletia.phoster.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemMyWorkBinding;
import com.jalletia.phoster.entity.PhosterEntity;

import java.io.File;

/**
 * The saved works, each shown by the poster image written when it was saved.
 */
public class WorksAdapter extends BaseQuickAdapter<PhosterEntity, BaseViewHolder> {

    public WorksAdapter() {
        super(R.layout.item_my_work);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhosterEntity item) {
        ItemMyWorkBinding binding = ItemMyWorkBinding.bind(holder.itemView);
        // A work saved again keeps its file name, so the modify time keys the cached image.
        Glide.with(getContext())
                .load(item.getImagePath() == null ? null : new File(item.getImagePath()))
                .signature(new ObjectKey(item.getModifyTime()))
                .into(binding.iv);
    }
}
