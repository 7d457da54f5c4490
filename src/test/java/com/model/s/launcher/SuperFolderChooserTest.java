/*
 * Enters the desktop's edit mode, opens the add tray and clicks the tray tile with item type 1 and
 * special tag 257, which starts SelectAppsActivity for a result. With Music and Radio registered,
 * confirming after one pick leaves the chooser open. Confirming after two picks finishes it with
 * RESULT_OK and both components in the intent_key_apps list.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.model.s10.launcher.R;
import com.welrovan.select.activities.SelectAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SuperFolderChooserTest {
    @Test
    public void chooserFromTheTrayNeedsTwoAppsThenReturnsThem() {
        TestApps.registerApp("com.example.music", "Music");
        TestApps.registerApp("com.example.radio", "Radio");
        // Written before the launcher starts, so the value is already stored when the tile is
        // clicked.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("KEY_EVER_INTRO_SUPER_FOLDER", true).apply();
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        TestApps.idle();
        EditModePagedView tray = launcher.findViewById(R.id.edit_mode_paged_view);
        // Every tray page is scanned; each tile's tag is an AppInfo, and a matching tile is
        // clicked wherever it sits.
        for (int p = 0; p < tray.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) tray.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                AppInfo info = (AppInfo) c.getChildAt(i).getTag();
                if (info.itemType == 1 && info.specialTag == 257) c.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(SelectAppsActivity.class.getName(), intent.getComponent().getClassName());
        SelectAppsActivity chooser = Robolectric.buildActivity(SelectAppsActivity.class, intent).setup().get();
        // The confirm button sits inside the apps list, so its parent is the list whose positions
        // are the apps.
        ListView list = (ListView) chooser.findViewById(R.id.chose_apps_ok).getParent();

        // performItemClick with a null view goes only through the list's item-click listener,
        // ticking position 0.
        list.performItemClick(null, 0, 0);
        chooser.findViewById(R.id.chose_apps_ok).performClick();
        // One app is not enough, so this confirm leaves the chooser running.
        assertFalse(chooser.isFinishing());

        list.performItemClick(null, 1, 1);
        chooser.findViewById(R.id.chose_apps_ok).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        ArrayList<ComponentName> picked = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("intent_key_apps");
        assertEquals(2, picked.size());
    }
}
