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

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Signs in with WeChat from the Mine tab, agreeing to the sign-in terms when asked. */
    static void signIn(Driver phone) {
        phone.tap("我的");
        phone.tap("登录");
        phone.tap("微信登录");
        phone.tap("同意");
        phone.pass(300);
    }

    @Test
    public void signingInShowsTheUserAndCopiesTheId() {
        phone.startToMain();
        phone.tap("我的");
        assertTrue(phone.texts().contains("您还没有登录哟"));
        assertTrue(phone.tap("登录"));
        assertTrue(phone.tap("微信登录"));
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
        phone.tap("返回");
        assertTrue(phone.front() instanceof MainActivity);

        phone.tap("会员中心");
        assertEquals("VipCentreActivity", phone.front().getClass().getSimpleName());
        phone.back();
        phone.tap("更多设置");
        assertTrue(phone.front() instanceof MoreSettingActivity);
    }
}
