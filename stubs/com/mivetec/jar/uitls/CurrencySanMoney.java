/*
 * Stand-in for com.mivetec.jar.uitls.CurrencySanMoney, the maker's SDK (not served): money in fen
 * shown in yuan, and the check of an order before it goes to billing.
 */
package com.mivetec.jar.uitls;

import com.mivetec.jar.view.bean.CouponInfoBean;
import com.mivetec.jar.view.bean.GoodsInfoBean;

import java.math.BigDecimal;
import java.util.List;

public class CurrencySanMoney {

    /** "6800" gives "68", "5850" gives "58.5", "1" gives "0.01"; text that is no number gives "0". */
    public static String returnIntFen2Yuan(String fen) {
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * An order can be paid when it has goods of a positive price and every coupon applies to one
     * of them.
     */
    public static boolean isCanPayNor(List<GoodsInfoBean> goods, List<CouponInfoBean> coupons) {
        if (goods == null || goods.isEmpty()) {
            return false;
        }
        for (GoodsInfoBean item : goods) {
            if (item.getAmount() <= 0 || item.getGoodsNum() <= 0) {
                return false;
            }
        }
        if (coupons != null) {
            for (CouponInfoBean coupon : coupons) {
                boolean fits = false;
                for (GoodsInfoBean item : goods) {
                    fits |= item.isMatch(coupon);
                }
                if (!fits) {
                    return false;
                }
            }
        }
        return true;
    }
}
