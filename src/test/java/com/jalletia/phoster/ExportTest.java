/*
 * Drives a new poster to the export screen, then checks export with and without watermark, sharing
 * to other apps, and the saved work's preview, PDF, re-edit and delete. saveNewPoster builds a
 * poster with a background and one text and saves it. shared() reads the file name from the last
 * intent recorded in the Driver's outside list. exported() decodes that file from the temp folder
 * under the app's files directory, so tests can compare what was shared with what is on disk.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;

import com.jalletia.phoster.db.PhosterDbTool;
import com.jalletia.phoster.entity.PhosterEntity;
import com.jalletia.phoster.ui.activity.MainActivity;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.jalletia.phoster.ui.activity.PhosterExportActivity;
import com.jalletia.phoster.ui.activity.PhosterPreviewActivity;
import com.jalletia.phoster.ui.activity.VipCentreActivity;
import com.jalletia.phoster.utils.IntentUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/** Jobs 11 and 12: export with or without watermark, share, and the saved works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    private final Driver phone = new Driver(new File("target/shots/export"));

    /** Makes a poster (background and a text) in the editor and saves it: the export screen. */
    private void saveNewPoster() {
        phone.openNewPoster();
        phone.tap("背景");
        ((ViewGroup) phone.find("@rv_background")).getChildAt(0).performClick();
        phone.settle();
        phone.tap("文字");
        // @btn_complete closes the text popup, and @tv_complete then saves the poster.
        phone.tap("@btn_complete");
        phone.tap("@tv_complete");
        // The permission prompt appears only while storage is not yet granted, so it is answered
        // only when the tap found it.
        if (phone.tap("去申请")) {
            phone.answerPermissions(true);
        }
        assertTrue(phone.until(() -> phone.front() instanceof PhosterExportActivity, 5000));
        phone.tap("@iv_close"); // the rate-the-app prompt
    }

    /** The name of the file the last share intent for another app carries. */
    private String shared() {
        // outside must hold at least one intent here, or get(-1) throws; callers first wait for a
        // share target or for outside to fill.
        Intent send = phone.outside.get(phone.outside.size() - 1);
        // A share through the system chooser carries the real ACTION_SEND intent in EXTRA_INTENT;
        // a direct share is read as it is.
        if (Intent.ACTION_CHOOSER.equals(send.getAction())) {
            send = send.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // The name is the stream Uri's last path segment; for example, a Uri ending in
        // /temp/abc.jpg gives abc.jpg.
        return ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
    }

    /** The exported file of that name, in the app's temp folder. */
    private static Bitmap exported(String name) {
        // decodeFile returns null for a missing or undecodable file, which lets assertNotNull
        // check that a real image was written.
        return BitmapFactory.decodeFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/" + name).getPath());
    }

    /**
     * A non-member sees the VIP line. JPG with watermark shares straight to the com.tencent.mm
     * package, while 无水印下载 sends the user to the VIP centre. Going back returns to export, whose
     * works button lists the single saved work.
     */
    @Test
    public void exportWithWatermarkSharesToAnAppAndLeadsToWorks() {
        saveNewPoster();
        List<PhosterEntity> works = PhosterDbTool.queryAll();
        assertEquals(1, works.size());
        assertTrue(phone.texts().contains("升级VIP会员，无限次去水印导出"));

        phone.tap("JPG");
        phone.tap("带水印下载");
        assertTrue(phone.until(() -> phone.find("微信") != null, 5000));
        phone.tap("微信");
        Intent send = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(shared().endsWith(".jpg"));
        assertNotNull(exported(shared()));

        phone.tap("无水印下载");
        assertTrue(phone.front() instanceof VipCentreActivity);
        phone.back();
        phone.tap("@iv_close"); // the retention popup, when a coupon is on offer
        assertTrue(phone.front() instanceof PhosterExportActivity);
        openWorks();
        assertEquals(1, ((ViewGroup) phone.find("@rv_work")).getChildCount());
    }

    /** The export screen's "works" button: the main screen on its Works tab. */
    private void openWorks() {
        phone.tap("作品");
        assertTrue(phone.front() instanceof MainActivity);
        assertTrue(phone.until(() -> phone.find("@rv_work") != null, 3000));
    }

    /**
     * The stored forever member is in place before the app starts, so the export screen offers
     * watermark-free download from the first frame.
     */
    @Test
    public void memberExportsWithoutWatermark() {
        MineTest.storeUser(MineTest.MEMBER);
        saveNewPoster();
        assertTrue(phone.texts().contains("您已是会员，可高清无水印下载"));
        phone.tap("无水印下载");
        assertTrue(phone.until(() -> phone.find("更多") != null, 5000));
        phone.tap("更多");
        assertTrue(shared().endsWith(".png"));
        Bitmap poster = BitmapFactory.decodeFile(PhosterDbTool.queryAll().get(0).getImagePath());
        // sameAs compares size, config and every pixel, so the shared PNG must be identical to the
        // image saved with the work.
        assertTrue(poster.sameAs(exported(shared())));

        String name = shared();
        // Cleared so shared() can see only the intent from the call below.
        phone.outside.clear();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/" + name);
        IntentUtil.shareFile(RuntimeEnvironment.getApplication(), file.getPath()); // not from an activity
        phone.settle();
        assertEquals(name, shared());
    }

    /**
     * After the preview shares a JPG, PDF shares a .pdf file and 编辑 reopens the poster with its
     * text layer. Leaving and deleting the work brings back the empty Works view with no rows
     * left.
     */
    @Test
    public void worksPreviewPdfEditAgainAndDelete() {
        saveNewPoster();
        openWorks();
        ((ViewGroup) phone.find("@rv_work")).getChildAt(0).performClick();
        phone.settle();
        assertTrue(phone.front() instanceof PhosterPreviewActivity);

        phone.tap("分享"); // storage is granted since the poster was saved
        phone.tap("JPG");
        phone.tap("含水印分享");
        assertTrue(phone.until(() -> phone.find("QQ") != null, 5000));
        phone.tap("QQ");
        assertTrue(shared().endsWith(".jpg"));

        phone.tap("PDF");
        // PDF offers no target list to tap, so the test waits for any intent to leave the app.
        assertTrue(phone.until(() -> !phone.outside.isEmpty(), 5000));
        assertTrue(shared().endsWith(".pdf"));

        phone.tap("编辑");
        assertTrue(phone.front() instanceof PhosterEditorActivity);
        phone.tap("图层");
        assertTrue(phone.texts().contains("点击编辑文字"));
        phone.back();
        // The first 确认 answers the leave-without-saving question on leaving the editor; the second
        // confirms the delete.
        phone.tap("确认");
        phone.tap("删除");
        phone.tap("确认");
        assertTrue(phone.front() instanceof MainActivity);
        assertEquals(0, PhosterDbTool.queryAll().size());
        assertTrue(phone.until(() -> phone.find("新建海报") != null, 3000));
    }
}
