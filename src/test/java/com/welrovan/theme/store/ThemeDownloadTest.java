package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.theme.wallpaper.ThemeDownloadAdCallback;
import app.theme.wallpaper.ThemeDownloadRewardClickListener;
import app.util.image.FileUtils;
import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {
    @Test
    public void rewardedDownloadSavesTheThemeZip() throws Exception {
        File zip = ThemeDetailDownloadTest.themeZip();
        ThemeConfig theme = new ThemeConfig();
        theme.themeName = "Neon";
        theme.likeCount = 3;
        theme.zipUrl = zip.toURI().toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class).putExtra("theme_data", theme);
        ThemeDownloadActivity activity = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        assertEquals("3", activity.likeCountView.getText().toString());

        View button = activity.findViewById(R.id.download_button);
        button.performClick();
        new ThemeDownloadAdCallback((ThemeDownloadRewardClickListener) shadowOf(button).getOnClickListener()).onAdReward();

        File saved = new File(FileUtils.THEME_PATH, "Neon/wallpaper.jpg");
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.rewarded);
        assertTrue(saved.exists());
        assertEquals("com.welrovan.themeaction_installed_theme",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
