package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.ui.activity.PhosterExportActivity;
import com.jalletia.phoster.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job 16: the rate-the-app prompt the export screen shows (BaseActivity.isShowComment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentTest {

    private final Driver phone = new Driver(new File("target/shots/comment"));

    /** Opens the export screen for a saved poster (ExportTest and EditorTest take the path to it). */
    private Activity openExport() {
        PhosterEntity work = new PhosterEntity();
        work.setImagePath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "w.png").getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhosterExportActivity.class)
                .putExtra("phoster_info", work);
        Activity screen = Robolectric.buildActivity(PhosterExportActivity.class, intent).setup().get();
        phone.settle();
        return screen;
    }

    @Test
    public void theExportScreenAsksForARatingAndRatingOpensTheStore() {
        Activity screen = openExport();
        assertTrue(phone.texts().contains("去好评"));
        phone.tap("去好评");
        assertNull(phone.dialog());
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.jalletia.phoster", store.getDataString());

        openExport();
        assertNull(phone.dialog());
    }

    @Test
    public void closingItAsksAgainOnlyOnAnotherDay() {
        openExport();
        assertTrue(phone.texts().contains("去好评"));
        phone.tap("@iv_close");
        assertNull(phone.dialog());

        openExport();
        assertNull(phone.dialog());

        SPUtils.getInstance().put(SPUtil.TAKE_COMMENT_TIME, "2000-01-01");
        openExport();
        assertTrue(phone.texts().contains("去好评"));
    }

    @Test
    public void membersAreNotAsked() {
        MineTest.storeUser(MineTest.MEMBER);
        openExport();
        assertNull(phone.dialog());
    }
}
