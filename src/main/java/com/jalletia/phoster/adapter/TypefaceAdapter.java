/*
 * Lists fonts, each row showing its name in that font when the font can be loaded, else in the
 * default face. The row whose adapter position equals index shows a check mark. setIndex stores
 * the choice and rebinds every row, so the old mark is cleared.
 */
package com.jalletia.phoster.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemSelectTypefaceBinding;
import com.jalletia.phoster.entity.FontEntity;
import com.jalletia.phoster.utils.FontsUtils;

import java.util.List;

/**
 * Font list of the typeface panel. Each name is drawn in its own font when that font is at hand
 * (bundled, or downloaded earlier); the chosen row (setIndex) shows the check mark.
 */
public class TypefaceAdapter extends BaseQuickAdapter<FontEntity, BaseViewHolder> {

    /**
     * -1 means no row is checked until setIndex is called.
     */
    private int index = -1;

    public TypefaceAdapter(List<FontEntity> data) {
        super(R.layout.item_select_typeface, data);
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FontEntity item) {
        ItemSelectTypefaceBinding binding = ItemSelectTypefaceBinding.bind(holder.itemView);
        binding.tvName.setText(item.getName());
        Typeface typeface = null;
        // An empty resource name skips loading and leaves typeface null, so the row falls back to
        // Typeface.DEFAULT.
        if (!TextUtils.isEmpty(item.getRes())) {
            // A font not needing download is read from assets; one needing download is used only
            // if its file already exists, otherwise the default face shows.
            if (!item.isNeedDownload()) {
                typeface = FontsUtils.getTypefaceFromAsset(item.getRes(), getContext());
            } else if (FontsUtils.isFontsExists(item.getRes())) {
                typeface = FontsUtils.getTypefaceFromFile(item.getRes());
            }
        }
        binding.tvName.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        binding.ivCheck.setVisibility(holder.getAdapterPosition() == index ? View.VISIBLE : View.INVISIBLE);
    }
}
