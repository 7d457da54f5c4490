/*
 * Checks the blurred-wallpaper path of Launcher. At startup, mBlurWallpaperProvider builds a blur
 * one eighth of the screen wide. A BlurDrawable drawn from it is invalidated once when a
 * wallpaper-changed broadcast makes the provider build a new bitmap. addBlurWorkspace shows that
 * bitmap in the blur layer, and removeBlurWorkspace empties the layer again. awaitBlur is the
 * polling helper shared by these steps, since the blur arrives asynchronously.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.launcher.blur.LauncherRootBlurView;
import com.welrovan.theme.store.util.WallpaperUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BlurLayerTest {
    /**
     * Polls until the provider's wallpaper is no longer the given bitmap, compared by identity. It
     * tries at most 100 rounds of 20 ms, about 2 s, and idles the main looper each round so posted
     * results are delivered. On timeout it returns whatever is current, which may still be the old
     * bitmap.
     */
    private static Bitmap awaitBlur(Launcher launcher, Bitmap old) throws InterruptedException {
        for (int i = 0; i < 100 && launcher.mBlurWallpaperProvider.getWallpaper() == old; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return launcher.mBlurWallpaperProvider.getWallpaper();
    }

    @Test
    public void blurredWallpaperIsBuiltAndShownBehindPanels() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        Bitmap blur = awaitBlur(launcher, null);
        assertNotNull(blur);
        assertSame(WallpaperUtils.getWallpaperBlur(), blur);
        // Uses integer division; for example, a 320 px wide display expects a 40 px wide blur
        // bitmap.
        assertEquals(launcher.getResources().getDisplayMetrics().widthPixels / 8, blur.getWidth());

        // A one-element array lets the anonymous callback count invalidations from inside its
        // method.
        int[] invalidated = new int[1];
        BlurDrawable drawable = new BlurDrawable(launcher.mBlurWallpaperProvider, 8f, 1);
        Drawable.Callback callback = new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidated[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        };
        drawable.setCallback(callback);
        drawable.setBounds(0, 0, 100, 100);
        // The drawable is drawn once before the wallpaper changes, so the invalidation counted
        // below follows a change that happened after a draw.
        drawable.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        launcher.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        // A different instance shows a new blur was built; awaitBlur waits on identity with the
        // previous bitmap.
        assertTrue(awaitBlur(launcher, blur) != blur);
        assertEquals(1, invalidated[0]);
        // Keeps the callback and drawable reachable until after the assertions, so garbage
        // collection during the waits cannot drop them before the invalidation is counted.
        java.lang.ref.Reference.reachabilityFence(callback);
        java.lang.ref.Reference.reachabilityFence(drawable);

        launcher.addBlurWorkspace(0);
        LauncherRootBlurView view = (LauncherRootBlurView) Launcher.getBlurLayer(launcher).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) view.getBackground()).getBitmap();
        assertEquals(launcher.mBlurWallpaperProvider.getWallpaper().getWidth(), shown.getWidth());
        launcher.removeBlurWorkspace();
        // Gives posted removal work up to one second of looper time before the layer's children
        // are counted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, Launcher.getBlurLayer(launcher).getChildCount());
        assertEquals(View.VISIBLE, Launcher.getOverlayLayer(launcher).getVisibility());
    }
}
