/*
 * Drives the app on a simulated xhdpi phone, 822 px wide, through opening stock and festival
 * templates, making posters of a chosen size, saving a work and leaving one unsaved. Each test
 * starts at the main screen through the Driver and taps labels as a user would. It then checks the
 * front activity, visible texts, toasts, files on disk and the work database.
 * assertStickersOnTheCanvas checks every sticker's mapped bounds against the sticker view. shown
 * and textIn search each dialog shown so far for a text, so a dialog that has already closed still
 * counts.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.jalletia.phoster.base.Constants;
import com.jalletia.phoster.db.PhosterDbTool;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.jalletia.phoster.ui.activity.PhosterExportActivity;
import com.mivetec.sticker.Sticker;
import com.mivetec.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 3, 4 and 10: open a template (festival ones too), new poster of a chosen size, save as a work. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Each test gets its own Driver, since JUnit 4 builds a fresh instance of the class for every
     * test method.
     */
    private final Driver phone = new Driver(new File("target/shots/editor"));

    /**
     * The font download dialog has closed by the time the layers are checked, so shown() searches
     * every dialog shown so far, not just the current one.
     */
    @Test
    public void templateOpensWithItsPicturesAndFontsDownloaded() throws Exception {
        phone.startToMain();
        // The category tabs come from downloaded data, so this waits up to 10 s for them; the
        // first cell of the visible grid is the template that opens.
        assertTrue(phone.until(() -> phone.texts().contains("招聘"), 10000));
        HomeTest.grid(phone.frontView()).getChildAt(0).performClick();
        phone.settle();
        assertTrue(phone.front() instanceof PhosterEditorActivity);
        // Dismisses the first-use guide, then waits until no dialog is left, by which point the
        // picture and font files asserted below must exist.
        phone.tap("我知道了");
        assertTrue(phone.until(() -> phone.dialog() == null, 10000));

        assertTrue(new File(Constants.BASE_IMAGE + "mb_bg_sale.webp").length() > 0);
        assertTrue(new File(Constants.BASE_IMAGE + "mb_burst.webp").length() > 0);
        assertTrue(new File(PathUtils.getInternalAppFilesPath() + "/fonts/YouSheBiaoTiHei.ttf").length() > 0);
        assertTrue(shown("正在下载字体…"));
        phone.tap("图层");
        assertTrue(phone.texts().containsAll(Arrays.asList("限时特惠", "全场五折起", "活动时间：周五至周日")));
        assertStickersOnTheCanvas(4);
    }

    /**
     * Tapping 春节 switches to the festival grid; the pager needs a second and a drawn frame before
     * grid() finds the festival page as the visible one.
     */
    @Test
    public void festivalTemplateOpensFromTheFestivalDetails() {
        phone.startToMain();
        assertTrue(phone.until(() -> phone.texts().contains("春节"), 10000));
        phone.tap("春节");
        phone.pass(1000);
        phone.screenshot(); // drawing lets the pager finish its scroll
        HomeTest.grid(phone.frontView()).getChildAt(0).performClick();
        phone.settle();
        phone.tap("我知道了");
        assertTrue(phone.until(() -> phone.dialog() == null, 10000));
        assertTrue(new File(Constants.BASE_IMAGE + "mb_bg_spring.webp").length() > 0);
        phone.tap("图层");
        assertTrue(phone.texts().containsAll(Arrays.asList("新春快乐", "万事如意 阖家幸福")));
        assertStickersOnTheCanvas(3);
    }

    /** The editor holds that many stickers, each wholly inside the editing area. */
    private void assertStickersOnTheCanvas(int count) {
        StickerView canvas = phone.front().findViewById(R.id.sticker_view);
        assertEquals(count, canvas.getStickerCount());
        for (Sticker s : canvas.getStickers()) {
            // The sticker's own rectangle is mapped through its matrix into view coordinates. For
            // example, a 200×100 sticker translated by (50, 40) maps to (50, 40, 250, 140), which
            // must lie within (0, 0, width, height); edges that touch still pass.
            RectF bounds = new RectF(0, 0, s.getWidth(), s.getHeight());
            s.getMatrix().mapRect(bounds);
            // The mapped bounds are the failure message, so a failing run shows where the sticker
            // ended up.
            assertTrue(bounds.toString(), new RectF(0, 0, canvas.getWidth(), canvas.getHeight()).contains(bounds));
        }
    }

    /**
     * A custom 600×800 size must give a canvas of the same 3:4 shape, within 1 px. For example, a
     * canvas 1000 px tall must be 749 to 751 px wide.
     */
    @Test
    public void newPosterOfAFreeSizeGetsThatShape() {
        newPoster();
        phone.tap("自定义");
        phone.type("@et_width", "600");
        phone.type("@et_height", "800");
        phone.tap("下一步");
        assertTrue(phone.front() instanceof PhosterEditorActivity);
        View canvas = phone.front().findViewById(R.id.cl_sticker_view);
        assertEquals(600 * canvas.getHeight() / 800, canvas.getWidth(), 1);
    }

    /**
     * Width 99 and an empty width get the same range toast, and height 987, one past 986, gets its
     * own. The screen stays on MainActivity through all three, then the 横版 preset passes.
     */
    @Test
    public void badSizesAreRefusedAndPresetsPass() {
        newPoster();
        phone.tap("自定义");
        phone.type("@et_width", "99");
        phone.tap("下一步");
        assertEquals("宽不能小于100大于986", MineTest.toast());
        phone.type("@et_width", "");
        phone.tap("下一步");
        assertEquals("宽不能小于100大于986", MineTest.toast());
        phone.type("@et_width", "500");
        phone.type("@et_height", "987");
        phone.tap("下一步");
        assertEquals("高不能小于100大于986", MineTest.toast());
        assertTrue(phone.front() instanceof MainActivity);

        phone.tap("横版");
        phone.tap("下一步");
        assertTrue(phone.front() instanceof PhosterEditorActivity);
        View canvas = phone.front().findViewById(R.id.cl_sticker_view);
        // 411dp at xhdpi is 822 px. The canvas is expected to span that width with a 1080:600
        // shape: 822·600/1080 = 493200/1080, which is 456 after integer division.
        assertEquals(822 * 600 / 1080, canvas.getHeight());
    }

    /**
     * At 520dp the screen is 1040 px, above the 986 limit for custom widths, and the preset must
     * still open the editor.
     */
    @Test
    @Config(qualifiers = "w520dp-h891dp-xhdpi") // 1040 px wide
    public void landscapePresetPassesOnAScreenWiderThanTheFreeSizeLimit() {
        newPoster();
        phone.tap("横版");
        phone.tap("下一步");
        assertTrue(phone.front() instanceof PhosterEditorActivity);
    }

    @Test
    public void completeSavesTheWorkWhichReopensForEditing() {
        phone.openNewPoster();
        phone.tap("完成");
        // Storage is requested and granted first; only after that does the missing-background
        // check refuse the save, with a toast and no row written.
        phone.tap("去申请");
        phone.answerPermissions(true);
        assertEquals("请先添加背景哦", MineTest.toast());
        assertEquals(0, PhosterDbTool.queryCount());

        phone.tap("背景");
        ((RecyclerView) phone.find("@rv_background")).getChildAt(0).performClick();
        // With a background chosen, saving writes exactly one row whose image and mark files are
        // both non-empty.
        phone.settle();
        phone.tap("完成");
        assertTrue(phone.until(() -> phone.front() instanceof PhosterExportActivity, 10000));
        List<PhosterEntity> works = PhosterDbTool.queryAll();
        assertEquals(1, works.size());
        assertEquals(4, works.get(0).getBgType());
        assertTrue(new File(works.get(0).getImagePath()).length() > 0);
        assertTrue(new File(works.get(0).getMarkPath()).length() > 0);

        // A work without stickers opens again with its background, and can be saved over.
        phone.tap("@iv_close");
        phone.back();
        phone.tap("作品");
        ((RecyclerView) phone.find("@rv_work")).getChildAt(0).performClick();
        phone.settle();
        phone.tap("编辑");
        // The result is not asserted: the wait only gives any dialog up to 5 s to close before 完成
        // is tapped.
        phone.until(() -> phone.dialog() == null, 5000);
        phone.tap("完成");
        assertTrue(phone.texts().contains("选择您的保存方式"));
        // Saving a work that already exists offers a choice; overwriting must keep the row count
        // at 1.
        phone.tap("覆盖原文件");
        assertTrue(phone.until(() -> phone.front() instanceof PhosterExportActivity, 10000));
        assertEquals(1, PhosterDbTool.queryCount());
    }

    /**
     * 取消 keeps the editor open; 确认 returns to MainActivity without writing a work.
     */
    @Test
    public void backAsksBeforeLeavingAnUnsavedPoster() {
        phone.openNewPoster();
        phone.back();
        assertTrue(phone.texts().contains("尚未保存，您确定要退出吗？"));
        phone.tap("取消");
        assertTrue(phone.front() instanceof PhosterEditorActivity);
        phone.back();
        phone.tap("确认");
        assertTrue(phone.front() instanceof MainActivity);
        assertEquals(0, PhosterDbTool.queryCount());
    }

    /** From the main screen to the Works tab's empty view and its size popup. */
    private void newPoster() {
        phone.startToMain();
        phone.tap("作品");
        // The Works tab starts empty, so its empty view offers 新建海报. Asserting the tap's result
        // makes a missing button fail here rather than later.
        assertTrue(phone.tap("新建海报"));
        assertTrue(phone.texts().contains("新建画布"));
    }

    /** Whether a dialog shown since the start had this text. */
    private static boolean shown(String text) {
        // getShownDialogs lists every dialog shown since the test began, dismissed or not, so text
        // that appeared only briefly is still found.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // textIn returns the searched text itself on a match, so equals holds only when some
            // TextView in that window showed exactly it.
            if (text.equals(textIn(d.getWindow().getDecorView(), text))) {
                return true;
            }
        }
        return false;
    }

    /** The given text if a TextView under v shows it; with null, the first text found. */
    private static String textIn(View v, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches.
        // With a null text, any TextView matches.
        if (v instanceof TextView && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return ((TextView) v).getText().toString();
        }
        // The search is depth-first in child order: the first hit wins, and null means nothing
        // under v matched.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String hit = textIn(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
