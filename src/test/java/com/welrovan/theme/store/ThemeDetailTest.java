/*
 * Robolectric test that a theme tapped in the store's theme list opens ThemeDetailActivity. There
 * the heart marks it favourite and raises its like count, the size shows in megabytes, and the
 * grid of other themes opens their own detail pages.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {
    @Test
    public void tappedThemeOpensItsDetailWhereItCanBeFavourited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Neon has 9 likes and zip_size 12.5; Aurora is the other theme that should fill the
        // detail grid.
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(), ("{\"themes\":["
                + "{\"theme_name\":\"Neon\",\"theme_like\":9,\"zip_size\":12.5,\"theme_preview\":[\"http://themes.example/neon.png\"]},"
                + "{\"theme_name\":\"Aurora\",\"theme_preview\":[\"http://themes.example/aurora.png\"]}]}").getBytes());
        ThemeConfigService.loadConfig(app);
        KKStoreTabHostActivity store = TestApps.openStoreTab("THEME");
        RecyclerView list = store.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.image_view).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        String name = detail.dataBean.themeName;
        assertEquals("Neon", name);
        detail.binding.loveIcon.performClick();
        assertTrue(ThemeConstants.isFavorite(detail, name));
        // The 9 likes from the config plus this like give 10; the middle argument 0 is passed as
        // it stands.
        assertEquals(10, ThemeConstants.getLikeCount(detail, 0, name));
        // zip_size 12.5 is shown with an M suffix.
        assertEquals("12.5M", detail.binding.themeSize.getText().toString());

        // The grid fills asynchronously; this waits up to about two seconds for a child.
        for (int i = 0; i < 100 && detail.binding.themeGrid.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Only Aurora is listed, so the grid leaves out the theme being shown.
        assertEquals(1, detail.binding.themeGrid.getAdapter().getItemCount());

        // another theme on the detail page opens its own detail; the title bar's back closes this one
        shadowOf(app).clearNextStartedActivities();
        detail.binding.themeGrid.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Aurora", ((ThemeConfig) next.getSerializableExtra("theme_data")).themeName);
        // Opening another detail does not finish this one; only the title bar's back button does.
        assertFalse(detail.isFinishing());
        detail.binding.titleBar.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }
}
