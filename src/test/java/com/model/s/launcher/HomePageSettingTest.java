/*
 * Picks the default desktop page in the settings dialog's number picker and checks that a launcher
 * started afterwards opens on that page. Apps on screens 0 and 1 give the workspace two pages. The
 * summary shows the picker's value while the workspace page index counts from zero, so value 2
 * becomes page 1.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomePageSettingTest {
    private static void addApp(String pkg, long screen) {
        TestApps.addFavorite(pkg, AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    @Test
    public void pickedHomePageOpensOnTheNextStart() {
        addApp("com.example.mail", 0);
        addApp("com.example.maps", 1);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference page = setting.findPreference("pref_desktop_default_page");
        page.getOnPreferenceClickListener().onPreferenceClick(page);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is not looked up by id, so it is found by walking the dialog's view tree.
        NumberPicker picker = findPicker((android.view.ViewGroup) dialog.getWindow().getDecorView());
        picker.setValue(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button stores the value, and the summary repeats it as text.
        assertEquals("2", page.getSummary().toString());

        Launcher launcher = TestApps.startLauncher();
        assertEquals(1, launcher.getWorkspace().mCurrentPage);
    }

    /**
     * Depth-first search that returns the first NumberPicker met in child order, or null if the
     * tree has none.
     */
    private static NumberPicker findPicker(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof NumberPicker) return (NumberPicker) child;
            if (child instanceof android.view.ViewGroup) {
                NumberPicker found = findPicker((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
