/*
 * Drives the most-used-apps picker. LauncherSetting, opened with a preference key and the open
 * flag, starts IOSSelectUsedAppsActivity, whose apps are picked from the more_apps list into
 * selected_apps. Done leaves the picker open until four apps are chosen, then finishes and stores
 * the picks. DrawerSortByFavoriteManager holds them in a static singleton, so each run resets it.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s10.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MostUsedAppsPickTest {
    @Before
    @After
    public void forgetTheManagerOfAnotherRun() {
        // sInstance is static and outlives a single test; clearing it before and after keeps one
        // run's picks from leaking into another.
        ReflectionHelpers.setStaticField(DrawerSortByFavoriteManager.class, "sInstance", null);
    }

    @Test
    public void pickedAppsBecomeTheMostUsedAppsOnceFourArePicked() {
        // Five apps are registered so one is still left in the more list after four picks.
        for (String name : new String[]{"Apple", "Book", "Camera", "Drive", "Mail"}) {
            TestApps.registerApp("com.example." + name.toLowerCase(), name);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_most_used_apps").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        IOSSelectUsedAppsActivity picker = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        RecyclerView more = picker.findViewById(R.id.more_apps);
        TextView number = picker.findViewById(R.id.select_apps_number);
        // Each pick moves an app out of the more list, so child 0 is a new app each time: Apple,
        // Book, then Camera, leaving Drive and Mail.
        for (int i = 0; i < 3; i++) {
            more.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("3 apps selected", number.getText().toString());
        picker.findViewById(R.id.select_apps_done).performClick();
        // With only three picked, Done does not finish the picker.
        assertFalse(picker.isFinishing());

        // Child 1 of the remaining Drive, Mail is Mail, leaving Drive as the single unpicked app.
        more.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, more.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) picker.findViewById(R.id.selected_apps)).getAdapter().getItemCount());
        picker.findViewById(R.id.select_apps_done).performClick();
        assertTrue(picker.isFinishing());
        // Stores flattened component names in pick order, not the order of the more list.
        assertEquals(Arrays.asList("com.example.apple/com.example.apple.Main", "com.example.book/com.example.book.Main",
                        "com.example.camera/com.example.camera.Main", "com.example.mail/com.example.mail.Main"),
                DrawerSortByFavoriteManager.getInstance(picker).getSortFavoriteList());
    }
}
