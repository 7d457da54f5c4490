/*
 * Checks the user font flow end to end. A font file placed under the external Fonts folder is
 * listed by the pref_user_font dialog, and picking it saves its path in the default shared
 * preferences. When the launcher resumes, its desktop and drawer labels use that font. The
 * launcher is started and paused before the setting changes, then resumed at the end, so the test
 * sees how an already built launcher reacts on return.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UserFontSettingTest {
    @Test
    public void scannedFontIsPickedAsTheUserFontAndLabelsTakeIt() throws Exception {
        TestApps.registerApp("com.example.apple", "Apple");
        // One app icon at cell (0,0) of desktop screen 0 gives a label to inspect later. The
        // drawer's first page is expected to show the same app at its cell (0,0).
        TestApps.addFavorite("Apple", AppInfo.makeLaunchIntent(new ComponentName("com.example.apple", "com.example.apple.Main")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        home.pause();
        File dir = new File(Environment.getExternalStorageDirectory(), "Fonts");
        // mkdirs returns false if the folder already exists or cannot be made, so this assert also
        // proves the folder is new.
        assertTrue(dir.mkdirs());
        File font = new File(dir, "Round.ttf");
        // A single zero byte is enough here, since the assertions below depend only on the file's
        // name and path.
        Files.write(font.toPath(), new byte[]{0});

        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference pref = setting.findPreference("pref_user_font");
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list may still be empty when the dialog appears. This loop polls up to 100 times,
        // sleeping 20 ms and draining the main looper each round, about 2 seconds at most, and
        // stops as soon as the adapter has a row.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Round.ttf", list.getAdapter().getItem(0));
        // performItemClick needs a row view, so row 0's view is built from the adapter with no
        // view to recycle.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(font.getPath(), PreferenceManager.getDefaultSharedPreferences(setting)
                .getString("pref_user_font_path", null));
        // back on the desktop: its labels and the drawer's show the picked font
        home.resume();
        TestApps.idle();
        // Cell (0,0) on desktop screen 0 and cell (0,0) of the drawer's first page both hold the
        // Apple icon added at the start.
        TextView desk = (TextView) home.get().mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        TextView drawer = (TextView) ((CellLayout) home.get().mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0);
        for (TextView label : new TextView[]{desk, drawer}) {
            // Robolectric's shadow typeface keeps the font description it was made from, and its
            // family name is expected to be the picked file's name.
            assertEquals("Round.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
        }
    }
}
