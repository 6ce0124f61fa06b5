package com.jalletia.phoster;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 17: DingTalk returns to the app's share callback screen, which closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class DDShareTest {

    @Test
    public void dingTalkReturnsToTheCallbackScreen() {
        // DingTalk starts the screen by its name, from outside the app.
        Intent back = new Intent().setComponent(new ComponentName("com.jalletia.phoster",
                "com.jalletia.phoster.ddshare.DDShareActivity"));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertTrue(info.activityInfo.exported);

        Activity screen = Robolectric.buildActivity(com.jalletia.phoster.ddshare.DDShareActivity.class, back)
                .setup().get();
        assertTrue(screen.isFinishing());
    }
}
