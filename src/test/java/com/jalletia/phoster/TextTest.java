/*
 * Robolectric tests of text stickers in the poster editor. Each test opens the editor through the
 * Driver, taps 文字 and gets the TextSticker that this adds. It then changes the text through the
 * editor's panels, checking the sticker's own fields together with the labels the panels show. One
 * test covers text, bold, colour, alpha, size, spacing and a bundled typeface, one covers stroke
 * colour and the custom colour picker, and one covers a typeface that has to be downloaded into
 * the app's files before it is applied.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PathUtils;
import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.mivetec.sticker.StickerView;
import com.mivetec.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job 5: text stickers: add, edit (big text box), colour, size, spacing, typeface. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

    /**
     * A new Driver for each test instance, writing under target/shots/text.
     */
    private final Driver phone = new Driver(new File("target/shots/text"));

    /** Main screen -> Works -> new poster -> size popup -> editor; adds a text sticker. */
    private TextSticker openEditorWithText() {
        assertTrue(phone.openNewPoster() instanceof PhosterEditorActivity);
        phone.tap("文字");
        StickerView canvas = (StickerView) phone.find("@sticker_view");
        assertEquals(1, canvas.getStickerCount());
        return (TextSticker) canvas.getStickers().get(0);
    }

    /**
     * Takes the id without its @ and returns what the TextView shows at the moment.
     */
    private String text(String id) {
        return ((TextView) phone.find("@" + id)).getText().toString();
    }

    @Test
    public void addEditAndStyleText() {
        TextSticker text = openEditorWithText();
        assertEquals("点击编辑文字", text.getText());
        // Typing in the single-line box changes the sticker's text right away, with no confirm
        // step.
        phone.type("@et_content", "春季大促");
        assertEquals("春季大促", text.getText());

        phone.tap("大文本框");
        assertEquals("春季大促", text("et_content"));
        phone.type("@et_content", "春季大促\n全场五折");
        phone.tap("单行输入");
        // A two-line text typed in the big box has to survive the switch back to single-line
        // input, both on the sticker and in the box.
        assertEquals("春季大促\n全场五折", text.getText());
        assertEquals("春季大促\n全场五折", text("et_content"));

        phone.tap("粗体");
        assertTrue(text.isFakeBoldText);

        phone.tap("颜色");
        phone.tapItem("rv_color", 3);
        assertEquals(ContextCompat.getColor(phone.front(), R.color.color_4), text.getColor());
        phone.touch("sb_alpha", 0.5f, 0.5f);
        // Touching the middle of the alpha bar should give close to half of 255; the label shows
        // alpha * 100 / 255 as an integer percent.
        assertTrue(Math.abs(text.getAlpha() - 128) < 10);
        assertEquals(text.getAlpha() * 100 / 255 + "%", text("tv_progress"));
        phone.tap("@iv_ok");

        phone.tap("字号");
        phone.touch("sb_size", 1f, 0.5f);
        // The right end of the size bar gives 80, and the label prints the float as "80.0".
        assertEquals(80f, text.getCurTextSize(), 0.01f);
        assertEquals("80.0", text("tv_progress"));
        phone.tap("@iv_ok");

        phone.tap("间距");
        phone.touch("sb_word_space", 1f, 0.5f);
        assertTrue(text.letterSpacing > 0);
        // The word spacing label shows letterSpacing times 100, rounded: 0.5 would show "50".
        assertEquals(String.valueOf(Math.round(text.letterSpacing * 100)), text("tv_progress1"));
        phone.touch("sb_line_space", 0.75f, 0.5f); // up to twice the line height
        assertTrue(text.lineSpacingMultiplier > 1.2f);
        // The line spacing label is the multiplier as Java prints the float, followed by 倍.
        assertEquals(text.lineSpacingMultiplier + "倍", text("tv_progress2"));
        phone.tap("@iv_ok");

        phone.tap("默认字体");
        phone.tap("素材集市康康体");
        // A bundled typeface is stored on the sticker as its asset path under fonts/.
        assertEquals("fonts/SuCaiJiShiKangKangTi.ttf", text.getFontRes());
        phone.tap("@iv_ok");
        assertEquals("素材集市康康体", text("tv_font"));
    }

    @Test
    public void strokeAndCustomColour() {
        TextSticker text = openEditorWithText();
        phone.tap("颜色");
        // The clear-stroke button is absent until a stroke colour has been chosen.
        assertTrue(phone.find("清除描边") == null);
        phone.tap("描边颜色");
        phone.tapItem("rv_color", 0);
        assertTrue(text.isHasStroke());
        assertEquals(ContextCompat.getColor(phone.front(), R.color.color_1), text.getStrokeColor());
        phone.tap("清除描边");
        assertFalse(text.isHasStroke());

        phone.tap("自定义颜色");
        assertNotNull(phone.find("@color_view"));
        phone.touch("color_slider", 0f, 0.5f); // red
        // The hue slider's left end is hue 0 at full saturation and value, which is exactly
        // Color.RED.
        assertEquals(Color.RED, text.getColor());
        phone.touch("color_view", 0.5f, 0.5f); // half saturation, half value
        assertEquals(Color.HSVToColor(new float[]{0f, 0.5f, 0.5f}), text.getColor());
        phone.touch("color_slider", 0.5f, 0.5f); // another hue keeps the picked shade
        float[] hsv = new float[3];
        Color.colorToHSV(text.getColor(), hsv);
        // Moving the hue to the middle of the slider changes only the hue (here above 90) and
        // keeps the 0.5 saturation and value picked before.
        assertTrue(hsv[0] > 90 && Math.abs(hsv[1] - 0.5f) < 0.01f && Math.abs(hsv[2] - 0.5f) < 0.01f);
    }

    @Test
    public void downloadedTypefaceIsFetchedFromTheContentServer() throws Exception {
        TextSticker text = openEditorWithText();
        phone.tap("默认字体");
        File font = new File(PathUtils.getInternalAppFilesPath(), "fonts/ZhanKuKuaiLeTi2016XiuDingBan.ttf");
        // The font file must not exist yet, so a non-empty file afterwards shows that it was
        // fetched during this test.
        assertFalse(font.exists());
        phone.tap("站酷快乐体2016修订版");
        // The sticker takes the new font only after the download, so the check waits up to 10000
        // ms.
        assertTrue(phone.until(() -> "fonts/ZhanKuKuaiLeTi2016XiuDingBan.ttf".equals(text.getFontRes()), 10000));
        assertTrue(font.length() > 0);
        assertEquals("站酷快乐体2016修订版", text("tv_font"));
    }
}
