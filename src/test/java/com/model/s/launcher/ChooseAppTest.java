/*
 * Checks the app chooser shown when a desktop shortcut's intent matches several apps. Two apps are
 * registered with VIEW filters for http, and a shortcut to an http URL is tapped. In the
 * ChooseAppsLayout that opens in the drag layer, the checkbox is ticked and the second app is
 * picked. The shortcut's component, its stored favorites row and the started activity must all
 * name that app, and the chooser must be gone afterwards.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.model.s.launcher.dialog.ChooseAppsLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseAppTest {
    /**
     * Registers an app and gives it a default-category VIEW filter for the http scheme, so the
     * package manager resolves web intents to it; returns its component.
     */
    private static ComponentName browser(String pkg, String label) {
        ComponentName cn = TestApps.registerApp(pkg, label);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, filter);
        return cn;
    }

    @Test
    public void pickedAppBecomesTheIconsAppAndStarts() {
        browser("com.example.one", "Browser One");
        ComponentName two = browser("com.example.two", "Browser Two");
        TestApps.addFavorite("Browser", new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT);
        Launcher launcher = TestApps.startLauncher();
        View icon = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);

        icon.performClick();
        ChooseAppsLayout chooser = TestApps.find(launcher.getDragLayer(), ChooseAppsLayout.class);
        // Ticks the first CheckBox found in the chooser before picking; the assertions below
        // expect the pick to be saved on the shortcut.
        TestApps.find(chooser, CheckBox.class).setChecked(true);
        ListView list = TestApps.find(chooser, ListView.class);
        // Position 1 must hold Browser Two, so the list is expected to put Browser One first.
        assertEquals("Browser Two", list.getAdapter().getItem(1).toString());
        // performItemClick takes the row view, its position and its id; position and id are both 1
        // here.
        list.performItemClick(list.getChildAt(1), 1, 1);

        assertEquals(two, ((ShortcutInfo) icon.getTag()).intent.getComponent());
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "title=?", new String[]{"Browser Two"}, null)) {
            assertTrue(c.moveToNext());
            assertTrue(c.getString(c.getColumnIndexOrThrow("intent")).contains(two.getPackageName()));
        }
        assertEquals(two.getPackageName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        assertNull(TestApps.find(launcher.getDragLayer(), ChooseAppsLayout.class));
    }
}
