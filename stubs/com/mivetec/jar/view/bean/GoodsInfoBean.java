/*
 * Stand-in for com.mivetec.jar.view.bean.GoodsInfoBean, the maker's SDK (not served): a VIP
 * product of the local goods list (amounts in fen).
 */
package com.mivetec.jar.view.bean;

import android.text.TextUtils;

public class GoodsInfoBean {

    private String goodsId;
    private String goodsName;
    private int amount;
    private int originalAmount;
    private int goodsNum = 1;

    public GoodsInfoBean(String goodsId, String goodsName, int amount, int originalAmount) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.amount = amount;
        this.originalAmount = originalAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /** Price in fen. */
    public int getAmount() {
        return amount;
    }

    /** Price before the offer, in fen. */
    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Whether the coupon applies to this product: it names this product or none, and the price
     * reaches its threshold. A null coupon never matches.
     */
    public boolean isMatch(CouponInfoBean coupon) {
        if (coupon == null) {
            return false;
        }
        boolean forThis = TextUtils.isEmpty(coupon.getGoodsId()) || TextUtils.equals(coupon.getGoodsId(), goodsId);
        return forThis && amount >= coupon.getDiscountMoney() && amount > coupon.getFee();
    }
}
