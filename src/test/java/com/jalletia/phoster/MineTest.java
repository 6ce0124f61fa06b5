/*
 * Drives the Mine tab: signing in from it, showing the user's number and member state, rows that
 * open pages, copy to the clipboard or send an intent out, and the agreement gate after declining
 * the terms. storeUser writes user state straight into SanSPUtils' preferences before the app
 * starts, so a test can begin as a member or with a remembered last account. clipboard(), signIn,
 * toast() and storeUser are static so the other test classes reuse them.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.MoreSettingActivity;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.lib_jar.view.aty.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 13: the Mine tab, sign-in (stand-in), the member state and the rows under it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    private final Driver phone = new Driver(new File("target/shots/mine"));

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip gives null before anything has been copied, so call this only after a
        // copy.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Signs in with WeChat from the Mine tab, agreeing to the sign-in terms when asked. */
    static void signIn(Driver phone) {
        phone.tap("我的");
        phone.tap("登录");
        phone.tap("微信登录");
        phone.tap("同意");
        // The pause gives sign-in time to finish before the caller goes on.
        phone.pass(300);
    }

    /**
     * The shown name is 微信用户 plus the last four characters of the user number; for example,
     * 20240001 gives 微信用户0001. Tapping the ID line copies the full number.
     */
    @Test
    public void signingInShowsTheUserAndCopiesTheId() {
        phone.startToMain();
        phone.tap("我的");
        assertTrue(phone.texts().contains("您还没有登录哟"));
        assertTrue(phone.tap("登录"));
        assertTrue(phone.tap("微信登录"));
        // Without prior agreement, the terms question comes before sign-in goes on.
        assertTrue(phone.texts().contains("请先阅读并同意《用户协议》和《隐私政策》后再登录"));
        phone.tap("同意");
        phone.pass(300);

        String no = SanSPUtils.getUserNo();
        assertFalse(no.isEmpty());
        assertNull(phone.dialog());
        assertTrue(phone.texts().contains("微信用户" + no.substring(no.length() - 4)));
        assertTrue(phone.texts().contains("开通VIP，感受不一样的乐趣。"));
        assertTrue(phone.tap("ID：" + no));
        assertEquals(no, clipboard());
    }

    /**
     * Each row is checked by its effect: an empty works view, a copied contact text, a market: URI
     * sent out of the app, web pages for the terms and complaint rows, and the settings and
     * member-centre activities.
     */
    @Test
    public void theRowsOpenTheirPages() {
        phone.startToMain();
        phone.tap("我的");
        phone.tap("我的作品");
        assertTrue(phone.texts().contains("还没有作品"));

        phone.tap("我的");
        phone.tap("联系客服");
        phone.tap("客服微信：phoster_kefu（点击复制）");
        assertEquals("phoster_kefu", clipboard());
        phone.tap("@img_close");
        assertNull(phone.dialog());

        phone.tap("给个好评");
        assertEquals("market://details?id=com.jalletia.phoster",
                phone.outside.get(phone.outside.size() - 1).getDataString());

        phone.tap("用户协议");
        assertTrue(phone.front() instanceof WebActivity);
        assertTrue(phone.texts().contains("用户协议"));
        phone.back();
        phone.tap("投诉");
        assertTrue(phone.front() instanceof WebActivity);
        assertTrue(phone.texts().contains("投诉"));
        // 返回 is the web page's own back control, as opposed to phone.back() above; it too must
        // lead to MainActivity.
        phone.tap("返回");
        assertTrue(phone.front() instanceof MainActivity);

        phone.tap("更多设置");
        assertTrue(phone.front() instanceof MoreSettingActivity);
        phone.back();
        phone.tap("会员中心");
        assertEquals("VipCentreActivity", phone.front().getClass().getSimpleName());
    }

    @Test
    public void withoutTheAgreementTheRowsAskForItFirst() {
        // Declining at the splash screen still reaches MainActivity within a second, but 联系客服 then
        // asks for the terms first. Agreeing stores the flag, and the same row then opens its
        // dialog.
        phone.start(com.jalletia.phoster.ui.activity.SplashActivity.class);
        phone.tap("不同意");
        phone.pass(1000);
        assertTrue(phone.front() instanceof MainActivity);
        phone.tap("我的");
        phone.tap("联系客服");
        assertTrue(phone.texts().contains("用户协议与隐私政策"));
        phone.tap("同意");
        phone.pass(800);
        assertTrue(SanSPUtils.isAgreeAppXieyi());
        phone.tap("联系客服");
        assertTrue(phone.texts().contains("客服微信：phoster_kefu（点击复制）"));
    }

    @Test
    public void membersSeeTheirExpiryAndForeverMembersLoseTheBanner() {
        // A member with an expiry date sees that date and both VIP images.
        storeUser("{\"userNo\":\"20240001\",\"token\":\"t\",\"nickName\":\"会员\",\"loginType\":1,"
                + "\"memberType\":1,\"vipExpiredDate\":\"2099-12-31 23:59:59\"}");
        phone.startToMain();
        phone.tap("我的");
        assertTrue(phone.texts().contains("会员到期时间：2099-12-31"));
        assertNotNull(phone.find("@iv_vip"));
        assertNotNull(phone.find("@iv_vip_banner"));

        storeUser("{\"userNo\":\"20240001\",\"token\":\"t\",\"nickName\":\"会员\",\"loginType\":1,"
                + "\"memberType\":2}");
        // The user was rewritten while the tab was showing; leaving and reopening the tab makes it
        // read the stored user again.
        phone.tap("首页");
        phone.tap("我的");
        assertTrue(phone.texts().contains("您已是永久会员,将享受永久服务。"));
        assertNull(phone.find("@iv_vip_banner"));
    }

    @Test
    public void theLastAccountNeedsTheTermsTickedToSignIn() {
        // Only san_last_user is written, so nobody is signed in, but the login screen offers that
        // account.
        SanSPUtils.sp().edit().putString("san_last_user", "{\"userNo\":\"20240002\",\"nickName\":\"老用户\","
                + "\"loginType\":1,\"code\":\"c2\"}").apply();
        phone.startToMain();
        phone.tap("我的");
        phone.tap("登录");
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("老用户", "您上一次通过微信登录")));
        phone.tap("一键登录");
        // One-tap sign-in is refused until the terms box is ticked, and so is 微信登录 after 切换账号.
        assertEquals("请先勾选同意后再进行登录！", toast());
        assertFalse(SanSPUtils.isUserLogin());

        phone.tap("切换账号");
        phone.tap("微信登录");
        assertFalse(SanSPUtils.isUserLogin());
        // Once the box is ticked, sign-in completes as the remembered account 20240002.
        phone.tap("我已阅读并同意");
        phone.tap("微信登录");
        assertTrue(phone.texts().contains("ID：20240002"));
    }

    /** The text of the last toast, also of one drawn in its own view (utilcode's ToastUtils). */
    static String toast() {
        // getLatestToast gives null when no toast has been shown in this test, and null is
        // returned then.
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : Driver.text(t);
    }

    /** A paid member forever, as the sign-in service stores it. */
    static final String MEMBER = "{\"userNo\":\"7\",\"token\":\"t\",\"memberType\":2}";

    /** Test-only: stores the signed-in user as the sign-in service would (a paid member here). */
    static void storeUser(String json) {
        // commit() writes synchronously, so both values are stored before the next activity start
        // reads them.
        SanSPUtils.sp().edit().putString("san_user", json).putString("san_last_user", json).commit();
    }
}
