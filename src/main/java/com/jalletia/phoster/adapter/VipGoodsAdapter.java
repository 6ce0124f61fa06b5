package com.jalletia.phoster.adapter;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalletia.phoster.R;
import com.jalletia.phoster.databinding.ItemVipGoodsBinding;
import com.mivetec.jar.uitls.CurrencySanMoney;
import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;

/**
 * The VIP goods of the VIP centre. One item is chosen (setIndex); the coupon in force (setCoupon)
 * lowers the price of the goods it matches, and then the full price shows struck through.
 */
public class VipGoodsAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    private int index = 0;
    private CouponInfoBean coupon;

    public VipGoodsAdapter() {
        super(R.layout.item_vip_goods);
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    public void setCoupon(CouponInfoBean coupon) {
        this.coupon = coupon;
        notifyDataSetChanged();
    }

    /**
     * The coupon in force if it applies to these goods, else null.
     */
    public CouponInfoBean getMyCoupon(GoodsInfoBean goods) {
        if (coupon != null && goods != null && goods.isMatch(coupon)) {
            return coupon;
        }
        return null;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsInfoBean item) {
        ItemVipGoodsBinding binding = ItemVipGoodsBinding.bind(holder.itemView);
        binding.rlGood.setSelected(holder.getAdapterPosition() == index);
        binding.tvName.setText(item.getGoodsName());
        binding.tvFee.setText("¥");
        CouponInfoBean myCoupon = getMyCoupon(item);
        int price = myCoupon != null ? item.getAmount() - myCoupon.getFee() : item.getAmount();
        // The struck-through price: the goods price under a coupon, else the price before the offer.
        int oldPrice = myCoupon != null ? item.getAmount() : item.getOriginalAmount();
        binding.tvFeePrice.setText(CurrencySanMoney.returnIntFen2Yuan(price + ""));
        if (oldPrice > price) {
            binding.tvOldFee.setVisibility(View.VISIBLE);
            binding.tvOldFee.setText("¥" + CurrencySanMoney.returnIntFen2Yuan(oldPrice + ""));
            binding.tvOldFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            binding.tvOldFee.setVisibility(View.GONE);
        }
        if (myCoupon != null) {
            binding.ivHot.setVisibility(View.VISIBLE);
            binding.ivHot.setText("立减" + CurrencySanMoney.returnIntFen2Yuan(myCoupon.getFee() + "") + "元");
        } else {
            binding.ivHot.setVisibility(View.GONE);
        }
    }
}
