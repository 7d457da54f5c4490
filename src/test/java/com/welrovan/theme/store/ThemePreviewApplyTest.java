/*
 * Checks that applying a theme from its preview screen changes the home screen. A Notes shortcut
 * is placed on the desktop, and a launcher is started and then stopped. Next the test sets up a
 * theme folder with a wallpaper, a theme package whose resources give an icon only for Notes, and
 * saved icon-shape preferences. Pressing apply must store the theme package, hide the progress
 * view and show a toast. Restarting the launcher must then set a system wallpaper and redraw Notes
 * with the theme icon scaled inside a circle. ThemeIcon keeps the canvas it was drawn on, so the
 * circle's oval can be read back.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;

import com.model.s.launcher.AppInfo;
import com.model.s.launcher.BubbleTextView;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.util.image.FileUtils;
import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewApplyTest {
    /** A theme's green icon that draws itself where it is put and keeps the canvas it was drawn on. */
    static class ThemeIcon extends BitmapDrawable {
        /**
         * Set on every draw call. The last assertion reads the oval recorded on this canvas, so it
         * stays null if the launcher never draws the icon.
         */
        Canvas drawnOn;

        ThemeIcon() {
            // The 7 by 7 bitmap gives the icon a size that the final assertion can find in the
            // bitmap description.
            super(null, Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void draw(Canvas canvas) {
            drawnOn = canvas;
            // A null source rect scales the whole bitmap into getBounds, which is how the 7x7 icon
            // shows up at 40x40 from (4,4).
            canvas.drawBitmap(getBitmap(), null, getBounds(), null);
        }
    }

    @Test
    public void appliedThemeShowsItsWallpaperIconsAndIconShapeOnTheDesktop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestApps.addFavorite("Notes", AppInfo.makeLaunchIntent(TestApps.registerApp("com.example.notes", "Notes")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // The launcher is paused and stopped here so that it can later be restarted and resumed,
        // which is when the applied theme is expected to take effect.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        home.pause().stop();
        // the theme: its folder with its wallpaper, and its package with a green icon for Notes
        new File(FileUtils.THEME_PATH, "Ocean").mkdirs();
        Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90,
                new FileOutputStream(new File(FileUtils.THEME_PATH, "Ocean/wallpaper.jpg")));
        TestApps.registerApp("com.welrovan.theme.Ocean", "Ocean");
        ThemeIcon themeIcon = new ThemeIcon();
        // The resources registered for the theme package answer getIdentifier with 1 only for
        // com_example_notes, and getDrawable returns themeIcon for any id. So the only icon this
        // theme provides is the one for Notes.
        ShadowPackageManager.resources.put("com.welrovan.theme.Ocean", new Resources(app.getAssets(),
                app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                return name.equals("com_example_notes") ? 1 : 0;
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                return themeIcon;
            }
        });
        // the icon shape and size saved in the preview's settings
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_icon_shape", true)
                .putString("internal_icon_shape", "circle").putFloat("theme_icon_scale", 0.8f).apply();

        ThemeConfig bean = new ThemeConfig();
        bean.name = "Ocean";
        // The preview reads a ThemeConfig from the theme_data extra. Only its name is set here,
        // and the screen must show that name as its title.
        Intent intent = new Intent(app, ThemePreviewActivity.class).putExtra("theme_data", bean);
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        assertEquals("Ocean", activity.getBinding().themeName.getText().toString());

        activity.getBinding().applyButton.performClick();
        // Applying may post work to the main looper. Idling lets that work finish before the
        // stored package, the progress view and the toast are checked.
        ShadowLooper.idleMainLooper();

        assertEquals("com.welrovan.theme.Ocean", SettingData.getThemePackageName(activity));
        assertEquals(View.GONE, activity.getBinding().applyProgress.getVisibility());
        assertEquals("Theme applied, go back to desktop to use", ShadowToast.getTextOfLatestToast());

        // back on the desktop: the theme's wallpaper, and Notes in the theme's icon, at 0.8 of its size within a circle
        home.restart().resume();
        TestApps.idle();
        // After resuming, a system wallpaper bitmap must be present. It is expected to come from
        // the theme's wallpaper.jpg.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        BubbleTextView notes = (BubbleTextView) home.get().getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        assertTrue(shadowOf(((BitmapDrawable) notes.getIcon()).getBitmap()).getDescription()
                .endsWith("Bitmap (7 x 7) at (4,4) with height=40 and width=40"));
        // The oval runs from (4,4) to (44,44), the same 40 by 40 box the icon bitmap was drawn
        // into, so the circle shape clips exactly the scaled icon.
        assertEquals(new RectF(4, 4, 44, 44), shadowOf(themeIcon.drawnOn).getDrawnOval(0).oval);
    }
}
