/*
 * Robolectric test that a wallpaper marked prime in wallpaper_config.json is applied only after
 * the ad reward. It opens the store's wallpaper tab, takes the intent started for result, points
 * its wallpaper at a small real PNG and builds WallpaperSetActivity from it. The first tap on set
 * must neither reward nor broadcast. Calling ClickAdCallback.onAdReward with the button's listener
 * must then lead to the install-update broadcast.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.theme.wallpaper.ClickAdCallback;
import app.theme.wallpaper.WallpaperSetClickListener;
import themedata.WallpaperItem2;

@RunWith(RobolectricTestRunner.class)
public class PrimeWallpaperSetAdTest {
    @Test
    public void primeStoreWallpaperIsSetOnlyAfterTheAdReward() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gold.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG is written so setting the wallpaper has a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        java.nio.file.Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"gold\",\"prime_tag\":1}]}".getBytes());
        KKStoreTabHostActivity store = com.model.s.launcher.TestApps.openStoreTab("WALLPAPER");
        ((androidx.recyclerview.widget.RecyclerView) store.findViewById(R.id.wallpaper_list)).getChildAt(0).performClick();
        Intent intent = shadowOf(store).getNextStartedActivityForResult().intent;
        assertTrue(intent.getBooleanExtra("isPrimeWallpaper", false));
        WallpaperItem2 item = (WallpaperItem2) intent.getSerializableExtra("wallpaper_data");
        // The intent carries a serialized item, so the changed item is put back into the intent
        // before the activity is built.
        item.path = image.getPath();
        intent.putExtra("wallpaper_data", item);
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();

        View set = activity.findViewById(R.id.wallpaperset);
        set.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.rewarded);
        // The waiting view stays invisible, so no apply work began on the first tap.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.watting).getVisibility());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        // Invokes the reward path directly with the listener attached to the set button.
        new ClickAdCallback(1, (WallpaperSetClickListener) shadowOf(set).getOnClickListener()).onAdReward();
        // The apply finishes asynchronously; up to 100 rounds of a 20 ms sleep plus idling, about
        // two seconds, wait for a broadcast.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.rewarded);
        assertEquals("action_theme_install_update",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
