/*
 * Robolectric tests for the download button on ThemeDetailActivity. themeZip builds a one-entry
 * zip in a temp file, and its file URI is used as zip_url, so the download reads a local file. The
 * first test expects the archive unpacked under FileUtils.THEME_PATH in a folder named after the
 * theme. It also expects the button relabelled Preview, so that a second tap opens
 * ThemePreviewActivity. The second test expects only a network error toast when there is no active
 * network.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.model.s10.launcher.R;

import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.image.FileUtils;
import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailDownloadTest {
    /**
     * Returns a fresh temp zip holding one three-byte wallpaper.jpg entry; ThemeDownloadTest
     * reuses it.
     */
    static File themeZip() throws Exception {
        File zip = File.createTempFile("theme", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("wallpaper.jpg"));
            out.write(new byte[]{1, 2, 3});
        }
        return zip;
    }

    @Test
    public void downloadButtonOnTheDetailSavesTheThemeThenOpensItsPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(), ("{\"themes\":[{\"theme_name\":\"Lagoon\","
                + "\"zip_url\":\"" + themeZip().toURI() + "\"}]}").getBytes());
        ThemeConfigService.loadConfig(app);
        // The detail gets the ThemeConfig parsed by the service, so it carries the zip_url.
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", ThemeConfigService.getThemes().get(0));
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();

        detail.binding.downloadButton.performClick();
        // Polls for about two seconds for the broadcast that follows a finished download.
        for (int i = 0; i < 100 && shadowOf(app).getBroadcastIntents().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(new File(FileUtils.THEME_PATH, "Lagoon/wallpaper.jpg").exists());
        assertEquals("Preview", detail.binding.downloadButton.getCurrentText());

        // Earlier started intents are cleared so the next one read comes from the second tap.
        shadowOf(app).clearNextStartedActivities();
        detail.binding.downloadButton.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void withoutANetworkTheDownloadButtonOnlyWarns() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ThemeConfig theme = new ThemeConfig();
        theme.name = theme.themeName = "Reef";
        // The theme has no zip_url, so only the network check can produce the toast.
        theme.imgFilePath = FileUtils.THEME_PATH;
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(app, ThemeDetailActivity.class).putExtra("theme_data", theme)).setup().get();

        detail.binding.downloadButton.performClick();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // No broadcast means no download was started.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
