/*
 * Follows a wallpaper from the set screen through the cropper to the wallpaper manager. A 400 by
 * 400 PNG is written to the cache and handed to WallpaperSetActivity as a WallpaperItem2 with only
 * an id and a path. Edit must open WallpaperCropperActivity. The test then chooses the scroll type
 * and picks the second entry in the target dialog.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import themedata.WallpaperItem2;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCropLockScreenTest {
    @Test
    public void editCropsAScrollingWallpaperAndSetsItOnTheLockScreenOnly() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dune.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperItem2 item = new WallpaperItem2();
        item.id = "dune";
        item.path = image.getPath();
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class,
                new Intent().putExtra("wallpaper_data", item)).setup().get();
        set.findViewById(R.id.edit).performClick();
        Intent crop = shadowOf(set).getNextStartedActivity();
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());

        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
        cropper.findViewById(R.id.scroll_type).performClick();
        cropper.findViewById(R.id.set_wallpaper_button).performClick();
        ListView targets = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 in the target list must mean lock screen only, since the test then requires a
        // lock bitmap and no system one.
        targets.performItemClick(null, 1, 1);

        WallpaperManager manager = WallpaperManager.getInstance(cropper);
        // Setting the wallpaper is expected to finish after the click returns. So the loop polls
        // up to 100 times at 20 ms each, about two seconds, and idles the main looper every round
        // until a lock bitmap appears.
        for (int i = 0; i < 100 && shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
        // The scroll type must turn the square 400x400 source into a crop that is wider than it is
        // tall.
        assertTrue(lock.getWidth() > lock.getHeight());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
