/*
 * Walks from the store's wallpaper tab through the wall guide into the wall preview, picks two
 * images, and checks that the system wallpaper rotates between them. Each activity is built from
 * the intent the previous one started. Images are told apart by their pixel width.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperLocalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import theme.ui.WallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWallRotationTest {
    @Test
    public void theWallOpensFromTheStoreAndItsPickedImagesRotateAsTheWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // startTab starts the store from the application, so the store is built from that started
        // intent.
        KKStoreTabHostActivity.startTab(app, "WALLPAPER", 0, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        WallpaperLocalView local = null;
        // The local wallpaper view is taken from the WallpaperFragment's root view; its child at 1
        // opens the guide.
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperFragment) local = (WallpaperLocalView) f.getView();
        }
        local.getChildAt(1).performClick();
        WallpaperWallGuideActivity guide = Robolectric.buildActivity(WallpaperWallGuideActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        guide.findViewById(R.id.wallpaper_wall_start).performClick();
        WallpaperWallPreviewActivity wall = Robolectric.buildActivity(WallpaperWallPreviewActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();

        // Square PNGs of 8 and 16 pixels are picked, and the second call waits until two images
        // are selected.
        pick(wall, 8, 1);
        pick(wall, 16, 2);
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // The first image becomes the wallpaper once it is picked.
        assertEquals(8, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // Moving the clock ahead ten minutes, the default interval, switches to the next image,
        // and the next ten minutes wraps back to the first.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(16, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(8, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    /**
     * Encodes a size×size PNG, registers it under a URI ending in the size, answers the picker
     * with it, and waits up to 100 × 20 ms for the selection to reach count.
     */
    private static void pick(WallpaperWallPreviewActivity wall, int size, int count) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/" + size);
        shadowOf(wall.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        wall.findViewById(R.id.top_action_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wall).getNextStartedActivityForResult();
        shadowOf(wall).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        for (int i = 0; i < 100 && wall.selectedImages.size() < count; i++) {
            Thread.sleep(20);
        }
        // A short extra pause, then idling the looper, lets work posted after the copy, such as
        // setting the wallpaper, run before the caller checks.
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
    }
}
