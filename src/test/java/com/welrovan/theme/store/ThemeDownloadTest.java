/*
 * Robolectric test of ThemeDownloadActivity reached from the theme tabs. Liking raises the
 * displayed count and records the like by theme id. The download runs only through the rewarded-ad
 * callback, which unpacks the theme zip under FileUtils.THEME_PATH and sends the installed-theme
 * broadcast.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;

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

@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {
    @Test
    public void latestThemeOpensItsDownloadPageWhereLikeAndRewardedDownloadWork() throws Exception {
        File zip = ThemeDetailDownloadTest.themeZip();
        // The zip from ThemeDetailDownloadTest is given by its file URI, and theme_like 3 is the
        // starting count.
        ThemeTabActivity tabs = ThemeTabTest.openFromStore("{\"theme_name\":\"Neon\",\"theme_id\":5,\"theme_like\":3,\"zip_url\":\"" + zip.toURI() + "\"}");
        ((GridView) tabs.binding.viewpage.getChildAt(1)).getChildAt(0).findViewById(R.id.image_view).performClick();
        ThemeDownloadActivity activity = Robolectric.buildActivity(ThemeDownloadActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        assertEquals("3", activity.likeCountView.getText().toString());

        activity.findViewById(R.id.theme_like).performClick();
        // 3 plus one like gives 4, and the like is stored under theme_id 5.
        assertEquals("4", activity.likeCountView.getText().toString());
        assertTrue(ThemeConstants.isLiked(activity, 5));

        View button = activity.findViewById(R.id.download_button);
        button.performClick();
        // Invoking the reward callback with the button's own listener starts the download.
        new ThemeDownloadAdCallback((ThemeDownloadRewardClickListener) shadowOf(button).getOnClickListener()).onAdReward();

        File saved = new File(FileUtils.THEME_PATH, "Neon/wallpaper.jpg");
        // Polls for about two seconds for the installed broadcast, which follows the unpacking.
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
