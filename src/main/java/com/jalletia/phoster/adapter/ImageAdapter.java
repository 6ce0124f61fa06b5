/*
 * Feeds the banner widget its pages: onCreateHolder inflates one item_banner_layout page and wraps
 * its binding in an ImageHolder, and onBindView shows the page's drawable id in that holder's
 * image view.
 */
package com.jalletia.phoster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.phoster.databinding.ItemBannerLayoutBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of drawable ids (the VIP centre's banner).
 */
public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the banner's pager adds the page itself; the layout
        // params set next replace the ones taken from the XML.
        ItemBannerLayoutBinding binding = ItemBannerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Banner pages must fill the pager.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(binding);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        holder.binding.iv.setImageResource(data);
    }

    /**
     * Keeps the binding, so each bind reaches the page's views without another lookup.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemBannerLayoutBinding binding;

        ImageHolder(ItemBannerLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
