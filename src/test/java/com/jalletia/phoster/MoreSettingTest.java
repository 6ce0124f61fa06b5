/*
 * Drives the more-settings screen: copying the user number, logging out and coming back with one
 * tap, clearing the cache, the update, history and personalised-ads rows, and cancelling the
 * account. Sign-in goes through MineTest.signIn, and stored state is checked through SanSPUtils.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Switch;

import com.jalletia.phoster.ui.activity.MoreSettingActivity;
import com.mivetec.jar.uitls.cache.SanSPUtils;
import com.mivetec.jar.view.aty.FinishAccountAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Job 14: more settings, reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreSettingTest {

    private final Driver phone = new Driver(new File("target/shots/more"));

    @Test
    public void copiesTheNumberAndLogsOutThenTheLastAccountComesBackInOneTap() {
        phone.startToMain();
        MineTest.signIn(phone);
        String no = SanSPUtils.getUserNo();
        phone.tap("更多设置");
        assertTrue(phone.texts().contains(no));
        phone.tap("复制");
        assertEquals(no, MineTest.clipboard());

        // Logging out hides the number and the log-out row. The last account stays remembered, so
        // one tap signs the same number back in.
        phone.tap("退出登录");
        assertTrue(phone.texts().contains("是否退出登录？"));
        phone.tap("确认");
        assertFalse(phone.texts().contains(no));
        assertNull(phone.find("退出登录"));
        phone.back();
        assertTrue(phone.texts().contains("您还没有登录哟"));

        phone.tap("登录");
        assertTrue(phone.texts().contains("您上一次通过微信登录"));
        phone.tap("一键登录");
        assertTrue(phone.texts().contains("ID：" + no));
    }

    @Test
    public void cacheUpdateAdsAndHistoryRowsAnswer() throws Exception {
        // With external storage mounted, getExternalCacheDir gives a directory, so a file made
        // there can show that 清除缓存 deletes it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone.startToMain();
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "old.png");
        assertTrue(cached.createNewFile());
        phone.tap("我的");
        phone.tap("更多设置");
        assertTrue(phone.front() instanceof MoreSettingActivity);
        // When nobody is signed in, the screen shows no 用户编号 row.
        assertNull(phone.find("用户编号"));

        phone.tap("清除缓存");
        phone.tap("确认");
        assertEquals("清理完成！", MineTest.toast());
        assertFalse(cached.exists());
        phone.tap("检查更新");
        phone.pass(600);
        assertEquals("暂无更新", MineTest.toast());
        phone.tap("历史账号");
        assertEquals("暂无历史账号", MineTest.toast());

        Switch ads = (Switch) phone.find("@sw_personal_ads");
        assertTrue(ads.isChecked());
        phone.tap("@sw_personal_ads");
        assertFalse(ads.isChecked());
        // The flag is read with the default opposite to the expected value, so only a stored value
        // passes. Tapping the row label flips the switch back, just as tapping the switch did.
        assertFalse(SanSPUtils.getBoolean("personal_ad", true));
        phone.tap("个性化广告");
        assertTrue(ads.isChecked());
        assertTrue(SanSPUtils.getBoolean("personal_ad", false));
    }

    @Test
    public void cancellingTheAccountForgetsItOnThisPhone() {
        phone.startToMain();
        MineTest.signIn(phone);
        phone.tap("更多设置");
        phone.tap("历史账号");
        assertTrue(phone.texts().contains("历史账号"));
        phone.tap("取消");

        // Cancelling the account returns to settings signed out, and the history list is empty
        // afterwards.
        phone.tap("注销账号");
        assertTrue(phone.front() instanceof FinishAccountAty);
        phone.tap("确认注销");
        phone.tap("注销");
        assertTrue(phone.front() instanceof MoreSettingActivity);
        assertFalse(SanSPUtils.isUserLogin());
        phone.tap("历史账号");
        assertEquals("暂无历史账号", MineTest.toast());
    }
}
