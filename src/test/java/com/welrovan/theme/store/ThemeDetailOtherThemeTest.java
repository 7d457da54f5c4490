package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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
public class ThemeDetailOtherThemeTest {
    @Test
    public void tappingAnotherThemeOnTheDetailPageOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(), ("{\"themes\":["
                + "{\"theme_name\":\"Neon\",\"theme_id\":7},{\"theme_name\":\"Aurora\",\"theme_id\":8}]}").getBytes());
        ThemeConfigService.loadConfig(app);
        ThemeConfig neon = ThemeConfigService.getThemes().get(0);
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", neon)).setup().get();
        for (int i = 0; i < 100 && detail.binding.themeGrid.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(app).clearNextStartedActivities();
        detail.binding.themeGrid.getChildAt(0).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Aurora", ((ThemeConfig) next.getSerializableExtra("theme_data")).themeName);
    }
}
