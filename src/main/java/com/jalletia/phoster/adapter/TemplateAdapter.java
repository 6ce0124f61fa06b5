package com.jalletia.phoster.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.databinding.ItemTemplateLayoutBinding;
import com.jalletia.phoster.utils.ResUtils;

import java.util.List;

/**
 * Preview grid of one template category. Items are the preview image names of the category
 * JSON: a bundled drawable of that name is shown as it is, any other name is fetched from
 * Constants.BASE_IMAGE_URL (a full http address is used unchanged).
 */
public class TemplateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TemplateAdapter(List<String> data) {
        super(R.layout.item_template_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ItemTemplateLayoutBinding binding = ItemTemplateLayoutBinding.bind(holder.itemView);
        int resId = ResUtils.getDrawableId(item);
        if (resId != 0) {
            Glide.with(getContext()).load(resId).into(binding.iv);
        } else if (item.startsWith("http")) {
            Glide.with(getContext()).load(item).into(binding.iv);
        } else {
            Glide.with(getContext()).load(Constants.BASE_IMAGE_URL + item + Constants.BASE_IMAGE_EXTENSION).into(binding.iv);
        }
    }
}
