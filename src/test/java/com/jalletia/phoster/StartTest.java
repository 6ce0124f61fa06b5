/*
 * Starts the app from SplashActivity, agrees to the privacy prompt and lets 2500 ms pass, then
 * expects MainActivity with its three tabs 首页, 作品 and 我的. Back then has to bring up the exit
 * question, and 取消 has to leave MainActivity in front.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job 1: splash, privacy agreement, main screen with its tabs, Back asks before leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void agreeingReachesTheTabsAndBackAsksBeforeLeaving() {
        Driver phone = new Driver(new File("target/shots/start"));
        phone.start(SplashActivity.class);
        assertTrue(phone.texts().contains("同意"));
        assertTrue(phone.tap("同意"));
        phone.pass(2500);
        assertTrue(phone.front() instanceof MainActivity);
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("首页", "作品", "我的")));

        phone.back();
        assertTrue(phone.texts().contains("确定退出APP吗？"));
        phone.tap("取消");
        assertTrue(phone.front() instanceof MainActivity);
        // isFinishing() being false shows that 取消 did not start closing the main screen.
        assertEquals(false, phone.front().isFinishing());
    }
}
