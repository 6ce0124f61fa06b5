/*
 * Stand-in for com.mivetec.jar.view.bean.CouponInfoBean, the maker's SDK (not served): a coupon of
 * the local coupon list. ucouponId is set once the user has claimed it (amounts in fen).
 */
package com.mivetec.jar.view.bean;

public class CouponInfoBean {

    private String couponId;
    private String ucouponId;
    private String goodsId;
    private int discountMoney;
    private int fee;
    private String expireDate;

    public CouponInfoBean(String couponId, String goodsId, int discountMoney, int fee) {
        this.couponId = couponId;
        this.goodsId = goodsId;
        this.discountMoney = discountMoney;
        this.fee = fee;
    }

    public String getCouponId() {
        return couponId;
    }

    /** Id of the user's claimed copy; empty while unclaimed. */
    public String getUcouponId() {
        return ucouponId;
    }

    public void setUcouponId(String ucouponId) {
        this.ucouponId = ucouponId;
    }

    /** The product it applies to; empty for any. */
    public String getGoodsId() {
        return goodsId;
    }

    /** Spend threshold in fen. */
    public int getDiscountMoney() {
        return discountMoney;
    }

    /** Amount taken off, in fen. */
    public int getFee() {
        return fee;
    }

    /** "yyyy-MM-dd HH:mm:ss"; set when claimed. */
    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
