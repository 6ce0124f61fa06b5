/*
 * Robolectric tests of the VIP centre, opened from the main screen's 我的 tab. One test checks the
 * goods and the coupon, then a purchase that is never paid and the retention popup on leaving. One
 * stores a member before the start and checks that the centre closes straight away and refuses a
 * second purchase. One waits for the clause page's web text.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.VipCentreActivity;
import com.jalletia.phoster.ui.activity.VipClauseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** Job 15: the VIP centre (goods, coupon, pay method, unpaid purchase, retention popup, clause). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipTest {

    /**
     * A new Driver for each test instance, writing under target/shots/vip.
     */
    private final Driver phone = new Driver(new File("target/shots/vip"));

    private void openVipCentre() {
        phone.startToMain();
        phone.tap("我的");
        phone.tap("会员中心");
        assertTrue(phone.front() instanceof VipCentreActivity);
    }

    @Test
    public void goodsCouponUnpaidBuyAndRetentionOnClose() {
        openVipCentre();
        assertTrue(phone.texts().containsAll(Arrays.asList("月度会员", "年度会员", "永久会员",
                "满68元立减10元", "登录账号，同步VIP信息。")));
        phone.tap("年度会员");
        assertTrue(phone.texts().contains("立即购买 ¥58"));
        phone.tap("支付宝支付");
        phone.tap("@tv_buy");
        // The first 立即购买 tap asks for sign-in; 微信登录 and then 同意 to the terms carry it on before
        // buying is tried again.
        phone.tap("微信登录");
        phone.tap("同意"); // the terms, then the sign-in goes on
        phone.pass(500);
        phone.tap("@tv_buy");
        // The purchase is never paid, so the centre reports that membership was not opened.
        assertEquals("支付未完成，未开通会员", ShadowToast.getTextOfLatestToast());
        phone.back();
        // Leaving the centre without buying shows the 限时优惠 retention popup, and closing it returns
        // to MainActivity.
        assertTrue(phone.texts().contains("限时优惠"));
        phone.tap("@iv_close");
        assertTrue(phone.front() instanceof MainActivity);
    }

    @Test
    public void memberClosesWithoutRetentionAndCannotBuyAgain() {
        // The member is stored before openVipCentre starts the app, so the centre opens already in
        // the member state.
        MineTest.storeUser(MineTest.MEMBER);
        openVipCentre();
        assertTrue(phone.texts().contains("您已是永久会员,将享受永久服务。"));
        phone.tap("@tv_buy");
        assertEquals("您已经是永久VIP会员，无需重新购买。", ShadowToast.getTextOfLatestToast());
        phone.back();
        assertTrue(phone.front() instanceof MainActivity);
    }

    @Test
    public void clausePageComesFromTheVendorsPage() throws Exception {
        openVipCentre();
        phone.tap("会员服务协议");
        assertTrue(phone.front() instanceof VipClauseActivity);
        assertTrue(phone.until(() -> phone.web().contains("海报设计会员服务协议"), 10000));
        // The clause text must not keep the XXX placeholder.
        assertFalse(String.join("\n", phone.web()).contains("XXX"));
    }
}
