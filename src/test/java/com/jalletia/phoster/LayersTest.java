/*
 * Drives the editor's layer panel and canvas: adding text stickers, selecting them from the layer
 * list, copying, locking, deleting, undoing, redoing, reordering, and a drag that must survive
 * save and reopen. Layers are counted through the texts on screen. locked() and layerTexts() read
 * the rows the layer RecyclerView has laid out. The drag test sends raw touch events to the
 * StickerView and compares sticker matrices right after the drag and again once the work is
 * reopened from Works.
 */
package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.jalletia.phoster.ui.activity.PhosterEditorActivity;
import com.jalletia.phoster.utils.SPUtil;
import com.mivetec.sticker.Sticker;
import com.mivetec.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;

/** Job 9: first-use guide, layer list, lock, copy, sort, delete, undo and redo in the editor; a
 * dragged sticker reopens where it was left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {

    private final Driver phone = new Driver(new File("target/shots/layers"));

    /** Adds a text sticker and closes its text popup. */
    private void addText() {
        phone.tap("文字");
        phone.tap("@btn_complete");
    }

    private int count(String text) {
        // Counts how many entries of phone.texts() equal this text, so each text layer shown as
        // 点击编辑文字 adds one.
        return Collections.frequency(phone.texts(), text);
    }

    @Test
    public void guideLayersLockCopyDeleteUndoRedo() {
        assertTrue(phone.openNewPoster() instanceof PhosterEditorActivity);
        assertTrue(SPUtil.isFirstPhoster()); // set only by the guide's 我知道了

        addText();
        phone.tap("图层");
        assertEquals(1, count("点击编辑文字"));
        phone.tap("点击编辑文字"); // select from the layer list
        phone.tap("@btn_complete");
        // The edit panel must be present before 复制, 锁定 and 删除, which act on the selected sticker.
        assertTrue(phone.find("@ll_edit") != null);

        phone.tap("复制");
        assertEquals(2, count("点击编辑文字"));

        // Locking makes exactly one row show rl_locked, and 删除 then leaves both layers. After
        // unlocking, the same 删除 brings the count down to 1.
        phone.tap("锁定");
        assertEquals(1, locked());
        phone.tap("删除"); // a locked sticker stays
        assertEquals(2, count("点击编辑文字"));
        phone.tap("锁定");
        phone.tap("删除");
        assertEquals(1, count("点击编辑文字"));

        // Undo brings back the deleted copy and redo removes it again.
        phone.tap("撤销");
        assertEquals(2, count("点击编辑文字"));
        phone.tap("重做");
        assertEquals(1, count("点击编辑文字"));
    }

    /**
     * Adding a text is an undoable step on its own: undo removes the only layer, and redo restores
     * it.
     */
    @Test
    public void undoAfterAddingTextRemovesItAndRedoBringsItBack() {
        assertTrue(phone.openNewPoster() instanceof PhosterEditorActivity);
        addText();
        phone.tap("图层");
        assertEquals(1, count("点击编辑文字"));
        phone.tap("撤销");
        assertEquals(0, count("点击编辑文字"));
        phone.tap("重做");
        assertEquals(1, count("点击编辑文字"));
    }

    /**
     * The second text is typed as 上层 so the two rows can be told apart. The list first reads
     * 点击编辑文字 then 上层, and the two sort taps must leave that order reversed.
     */
    @Test
    public void sortMovesTheSelectedLayer() {
        assertTrue(phone.openNewPoster() instanceof PhosterEditorActivity);
        addText();
        phone.tap("文字");
        phone.type("@et_content", "上层");
        phone.tap("@btn_complete");
        phone.tap("图层");
        assertEquals(java.util.Arrays.asList("点击编辑文字", "上层"), layerTexts());
        phone.tap("置顶");
        phone.tap("置于底层");
        assertEquals(java.util.Arrays.asList("上层", "点击编辑文字"), layerTexts());
    }

    @Test
    public void aDraggedTextReopensWhereItWasLeft() {
        assertTrue(phone.openNewPoster() instanceof PhosterEditorActivity);
        phone.tap("背景");
        ((android.view.ViewGroup) phone.find("@rv_background")).getChildAt(0).performClick();
        addText();
        StickerView canvas = (StickerView) phone.find("@sticker_view");
        Sticker text = canvas.getStickers().get(0);
        float[] before = text.getMatrixValues();
        // The touch starts at the sticker's local centre (w/2, h/2), mapped through its matrix
        // into view coordinates, so it lands on the sticker wherever it was placed.
        float[] centre = {text.getWidth() / 2f, text.getHeight() / 2f};
        text.getMatrix().mapPoints(centre);
        float x = centre[0], y = centre[1];
        // DOWN at the centre, then MOVE and UP at 60 px right and down. The x translation must
        // therefore grow by 60, within half a pixel.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float d = action == MotionEvent.ACTION_DOWN ? 0 : 60;
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + d, y + d, 0));
        }
        float[] moved = canvas.getStickers().get(0).getMatrixValues();
        assertEquals(before[Matrix.MTRANS_X] + 60, moved[Matrix.MTRANS_X], 0.5f);

        // Saves, passes the permission prompt if it appears, then goes from export to Works and
        // reopens the work in the editor.
        phone.tap("@tv_complete");
        if (phone.tap("去申请")) {
            phone.answerPermissions(true);
        }
        phone.tap("@iv_close"); // the rate-the-app prompt
        phone.back();
        phone.tap("作品");
        ((android.view.ViewGroup) phone.find("@rv_work")).getChildAt(0).performClick();
        phone.settle();
        phone.tap("编辑");
        phone.until(() -> phone.dialog() == null, 5000);
        canvas = (StickerView) phone.find("@sticker_view");
        // Every matrix value after reopening must equal the value recorded right after the drag,
        // exactly.
        assertTrue(java.util.Arrays.equals(moved, canvas.getStickers().get(0).getMatrixValues()));
    }

    /** Rows of the layer list that show the lock. */
    private int locked() {
        androidx.recyclerview.widget.RecyclerView rv = phone.front().findViewById(R.id.rv_layer);
        int n = 0;
        // Only rows laid out as children of the list are checked.
        for (int i = 0; i < rv.getChildCount(); i++) {
            n += rv.getChildAt(i).findViewById(R.id.rl_locked).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private java.util.List<String> layerTexts() {
        androidx.recyclerview.widget.RecyclerView rv = phone.front().findViewById(R.id.rv_layer);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.widget.TextView tv = rv.getChildAt(i).findViewById(R.id.tv);
            // Rows whose tv is hidden are skipped. The result follows the list's child order, top
            // row first.
            if (tv.getVisibility() == View.VISIBLE) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }
}
