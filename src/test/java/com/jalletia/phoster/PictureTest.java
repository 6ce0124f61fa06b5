/*
 * Robolectric tests of pictures in the poster editor: a library material added as a sticker, a
 * gallery picture given alpha and a 1:1 crop, a free crop of a photo from the album, storage
 * denied, and backgrounds set from a picture, a colour, a custom colour and a photo. Each test
 * first calls openEditor, which keeps the editor's StickerView in canvas. picture() then checks
 * that exactly one sticker is on it and returns that sticker. Album steps save a blue JPEG with
 * photo, call openAlbum to get past the app's permission prompt and answer Android's request, and
 * then hand the file to the Driver's pick.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalletia.phoster.ui.activity.ImageCropActivity;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.mivetec.sticker.DrawableSticker;
import com.mivetec.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 6, 7 and 8: material stickers, pictures (gallery, album, alpha, crop) and backgrounds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own Driver. canvas stays
     * null until openEditor runs.
     */
    private final Driver phone = new Driver(new File("target/shots/picture"));
    private StickerView canvas;

    /** Main screen -> Works -> new poster -> size popup -> editor, past the first-use guide. */
    private void openEditor() {
        assertTrue(phone.openNewPoster() instanceof PhosterEditorActivity);
        canvas = (StickerView) phone.find("@sticker_view");
    }

    private DrawableSticker picture() {
        // Fails unless the canvas holds exactly one sticker, so the checks that follow always look
        // at the picture the test just added.
        assertEquals(1, canvas.getStickerCount());
        return (DrawableSticker) canvas.getStickers().get(0);
    }

    /** A photo in the phone's storage, for the album picker. */
    private File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The name is fixed, so a second call in the same test overwrites the first photo. JPEG at
        // quality 90 keeps the size exactly but not every pixel's colour.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps 从相册选择 in the open panel and grants (or denies) storage. */
    private void openAlbum(boolean allow) {
        phone.tap("从相册选择");
        // The app's own explanation dialog must come up before Android is asked.
        assertTrue(phone.texts().contains("权限申请"));
        phone.tap("去申请");
        // Asserting the result also checks that a permission request was open to be answered,
        // whether the answer is allow or deny.
        assertTrue(phone.answerPermissions(allow));
    }

    @Test
    public void materialFromTheLibraryBecomesASticker() {
        openEditor();
        phone.tap("素材");
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("边框", "图案", "餐饮")));
        phone.tapItem("rv_material", 0);
        assertEquals("sucai_bk_1", picture().getResName());
        // After a pick the material pager is gone and the image options are shown in its place.
        assertNull(phone.find("@vp_material"));
        assertTrue(phone.texts().contains("裁剪")); // the image options
    }

    @Test
    public void galleryPictureWithAlphaAndCrop() {
        openEditor();
        phone.tap("图片");
        phone.tapItem("rv_material", 0);
        assertEquals("pic_food_1", picture().getResName());

        phone.tap("透明度");
        // The drag runs from 98% to 50% of the width at mid height, so alpha, which runs from 0 to
        // 255, should end near the middle; the test allows 10 either way of 128.
        phone.drag("@sb_alpha", 1, 0.98f, 0.5f, 0.5f, 0.5f); // through the window: the panel lies over the options bar
        assertTrue(Math.abs(picture().getAlpha() - 128) < 10);
        // The label is the integer percent of 255: an alpha of 128 gives 12800 / 255 = 50, shown
        // as "50%".
        assertEquals(picture().getAlpha() * 100 / 255 + "%", ((TextView) phone.find("@tv_progress")).getText());
        phone.find("@iv_ok").performClick();

        phone.tap("裁剪");
        assertTrue(phone.front() instanceof ImageCropActivity);
        phone.tap("1:1");
        phone.pass(500);
        phone.tap("完成");
        // The crop is saved before the editor comes back, so the check waits up to 10000 ms for
        // both conditions instead of testing at once.
        assertTrue(phone.until(() -> phone.front() instanceof PhosterEditorActivity
                && picture().isCrop(), 10000));
        Bitmap crop = BitmapFactory.decodeFile(picture().getCropPath());
        // 1:1 was chosen, so the saved crop must be square whatever the picture's own size.
        assertEquals(crop.getWidth(), crop.getHeight());
    }

    @Test
    public void freeCropOfAnAlbumPhoto() throws Exception {
        openEditor();
        phone.tap("图片");
        openAlbum(true);
        assertTrue(phone.pick(photo(300, 200)));
        // The picked photo is added as a sticker after the pick returns, hence the wait.
        assertTrue(phone.until(() -> canvas.getStickerCount() == 1, 5000));
        assertTrue(picture().isStorage());
        assertTrue(new File(picture().getImagePath()).isFile());
        phone.tap("裁剪");
        phone.tap("自由裁剪");
        // Free crop has no ratio choice, so the ratio row is gone.
        assertNull(phone.find("@ll_crop_ratio"));
        phone.tap("完成");
        assertTrue(phone.until(() -> phone.front() instanceof PhosterEditorActivity
                && picture().isCrop(), 10000));
        assertTrue(picture().isStorage());
        assertTrue(new File(picture().getCropPath()).isFile());
    }

    @Test
    public void deniedStorageOpensNoAlbum() {
        openEditor();
        phone.tap("素材");
        openAlbum(false);
        assertTrue(phone.texts().contains("权限提示"));
        // No ACTION_GET_CONTENT intent among those started outside the app means no system picker
        // was opened after the denial.
        for (android.content.Intent asked : phone.outside) {
            assertFalse(android.content.Intent.ACTION_GET_CONTENT.equals(asked.getAction()));
        }
        assertEquals(0, canvas.getStickerCount());
    }

    @Test
    public void backgroundPictureColourCustomColourAndPhoto() throws Exception {
        openEditor();
        ImageView bg = (ImageView) phone.find("@bgimage");
        phone.tap("背景");
        phone.tapItem("rv_background", 0);
        // The chosen background picture reaches the ImageView only after a delay, so the test
        // waits for a drawable.
        assertTrue(phone.until(() -> bg.getDrawable() != null, 5000));

        phone.tap("颜色");
        phone.tapItem("rv_bg_color", 2);
        // Item index 2 of the colour list is expected to be color_3.
        assertEquals(ContextCompat.getColor(phone.front(), R.color.color_3), ((ColorDrawable) bg.getDrawable()).getColor());

        phone.tap("自定义颜色");
        phone.touch("bg_slider", 0f, 0.5f); // red
        phone.touch("color_view", 0.5f, 0.5f);
        // The hue slider's left end gives red (hue 0), and the middle of the colour field gives
        // saturation 0.5 and value 0.5, so the background is HSV {0, 0.5, 0.5}.
        assertEquals(Color.HSVToColor(new float[]{0f, 0.5f, 0.5f}), ((ColorDrawable) bg.getDrawable()).getColor());
        phone.find("@iv_ok").performClick();
        phone.settle();

        openAlbum(true);
        assertTrue(phone.pick(photo(400, 400)));
        // A photo chosen for the background first passes through the crop screen, and 完成 confirms
        // it.
        phone.tap("完成"); // the crop step
        // The photo has replaced the custom colour once the drawable is no longer a ColorDrawable.
        assertTrue(phone.until(() -> !(bg.getDrawable() instanceof ColorDrawable) && bg.getDrawable() != null, 5000));
        assertNull(phone.find("@rv_background"));
    }
}
