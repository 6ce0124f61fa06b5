package com.jalletia.phoster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.phoster.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/** Job 2: Home shows the template categories and their grids from the downloaded template data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void homeShowsTheDownloadedCategoriesAndTheirTemplates() {
        Driver phone = new Driver(new File("target/shots/home"));
        phone.startToMain();
        assertTrue(phone.until(() -> phone.texts().contains("招聘"), 10000));
        assertTrue(phone.texts().containsAll(Arrays.asList("促销活动", "招聘", "开业庆典")));
        assertTrue(new File(FileUtil.getCategoryDetailJsonPath()).length() > 0);
        assertTrue(new File(FileUtil.getCategoryFestivalDetailJsonPath()).length() > 0);
        assertEquals(3, grid(phone.frontView()).getAdapter().getItemCount());

        phone.tap("招聘");
        phone.pass(1000);
        phone.screenshot(); // drawing lets the pager finish its scroll
        assertEquals(2, grid(phone.frontView()).getAdapter().getItemCount());
    }

    /** The template grid on the screen (not a pager's page beside it). */
    static RecyclerView grid(View v) {
        return Driver.first(v, RecyclerView.class, Driver::visible);
    }
}
