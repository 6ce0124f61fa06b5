package com.jalletia.phoster.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemLayerBinding;
import com.mivetec.sticker.DrawableSticker;
import com.mivetec.sticker.Sticker;
import com.mivetec.sticker.TextSticker;

/**
 * The editor's layer list: one row per sticker in the sticker view's order, a text sticker shown
 * by its text and a picture by a thumbnail; the selected sticker's row is highlighted and a
 * locked one shows the lock. Rows can be dragged to reorder (DraggableModule).
 */
public class LayerAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> implements DraggableModule {

    public LayerAdapter() {
        super(R.layout.item_layer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Sticker item) {
        ItemLayerBinding binding = ItemLayerBinding.bind(holder.itemView);
        binding.bg.setSelected(item.isSelected());
        binding.rlLocked.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        if (item instanceof TextSticker) {
            binding.tv.setVisibility(View.VISIBLE);
            binding.iv.setVisibility(View.GONE);
            binding.tv.setText(((TextSticker) item).getText());
        } else {
            binding.tv.setVisibility(View.GONE);
            binding.iv.setVisibility(View.VISIBLE);
            // A copy of the drawable, so that the thumbnail does not change the bounds of the
            // one the sticker draws.
            Drawable drawable = ((DrawableSticker) item).getDrawable();
            Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
            binding.iv.setImageDrawable(state != null ? state.newDrawable() : drawable);
        }
    }
}
