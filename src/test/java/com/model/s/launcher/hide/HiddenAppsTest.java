/*
 * Checks the whole hidden apps flow against a running launcher. Notes is made visible to both
 * PackageManager and LauncherApps, and notes and maps are placed on the desktop, in a desktop
 * folder and in a drawer folder. From settings, the test goes through the security dialog and lock
 * pattern to the security screen, opens the hidden apps screen and returns a picked app as a JSON
 * result. It then checks the stored list, the hidden apps grid and the chooser's preselection, and
 * that the paused and resumed launcher no longer shows notes while its database rows remain.
 */
package com.model.s.launcher.hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.os.Process;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.AppInfo;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.FolderIcon;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.locker.ChooseLockPattern;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {
    @Test
    public void appPickedOnTheHiddenAppsScreenIsStoredAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        // Notes is added directly so that its ActivityInfo stays at hand for the
        // LauncherActivityInfo built below. The MAIN and LAUNCHER filter makes it a launchable
        // activity.
        ActivityInfo ai = shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        ai.nonLocalizedLabel = "Notes";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, filter);
        // LauncherActivityInfo is built by reflection from its Context and
        // LauncherActivityInfoInternal constructor for the current user. Its label is later
        // compared with the hidden apps grid.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(ai, null, Process.myUserHandle())));
        // Registering notes with the shadow LauncherApps lets code that lists apps through
        // LauncherApps find it for this user.
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        // Notes takes cell (0,0) and maps cell (1,0) of desktop screen 0. The Work folder sits at
        // (2,0).
        TestApps.addFavorite("Notes", AppInfo.makeLaunchIntent(notes), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        TestApps.addFavorite("Maps", AppInfo.makeLaunchIntent(maps), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        long folder = TestApps.addFavorite("Work", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        // Container -200 holds the drawer folder, which the end of the test opens from the
        // drawer's first cell.
        long drawerFolder = TestApps.addFavorite("Tools", null, -200, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        // Both folders get notes and maps, so each starts with two rows.
        for (long f : new long[]{folder, drawerFolder}) for (ComponentName c : new ComponentName[]{notes, maps}) TestApps.addFavorite(c.getPackageName(),
                AppInfo.makeLaunchIntent(c), f, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // The controller is kept so the same launcher instance can be paused and resumed after the
        // hidden list changes.
        ActivityController<Launcher> running = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        Launcher launcher = running.get();
        // Notes is on the desktop before being hidden, so its absence at the end is a real change.
        assertNotNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0));
        launcher.showAppLibrary();

        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference securityPref = setting.findPreference("pref_security_and_privacy");
        // The security preference first shows a dialog. Its positive button leads to
        // ChooseLockPattern, started for a result.
        securityPref.getOnPreferenceClickListener().onPreferenceClick(securityPref);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult choose = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(ChooseLockPattern.class.getName(), choose.intent.getComponent().getClassName());
        // Answering the lock pattern with RESULT_OK and no data lets settings go on to start the
        // security screen.
        shadowOf(setting).receiveResult(choose.intent, Activity.RESULT_OK, null);
        Intent securityIntent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ABCCommonSecurityAndPrivacyPrefActivity.class.getName(), securityIntent.getComponent().getClassName());

        ABCCommonSecurityAndPrivacyPrefActivity security = Robolectric.buildActivity(
                ABCCommonSecurityAndPrivacyPrefActivity.class, securityIntent).setup().get();
        Preference hideApps = security.findPreference("pref_hide_apps");
        hideApps.getOnPreferenceClickListener().onPreferenceClick(hideApps);
        Intent showIntent = shadowOf(security).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), showIntent.getComponent().getClassName());

        HideAppsShowActivity show = Robolectric.buildActivity(HideAppsShowActivity.class, showIntent).setup().get();
        show.findViewById(R.id.hide_apps_add).performClick();
        // hide_apps_add starts the app chooser for a result with request code 33, and the result
        // is fed back by hand below.
        ShadowActivity.IntentForResult pick = shadowOf(show).getNextStartedActivityForResult();
        assertEquals(33, pick.requestCode);
        assertEquals(ABCChoseAppsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result holds the chosen apps under intent_key_apps as a JSON array of objects with a
        // flattened componentName and userHandle 0.
        shadowOf(show).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("intent_key_apps",
                "[{\"componentName\":\"" + notes.flattenToString() + "\",\"userHandle\":0}]"));

        // The stored list now holds exactly one entry, notes, and the raw JSON contains its
        // flattened component.
        assertEquals(1, SettingData.getHideApps(show).size());
        assertEquals("com.example.notes", SettingData.getHideApps(show).get(0).getPackageName());
        assertTrue(SettingData.getHideAppsJson(show).contains(notes.flattenToString()));
        // The first page of the hidden apps grid has one item, whose text is the label given to
        // notes' ActivityInfo.
        SimpleHideCellLayout page = (SimpleHideCellLayout) show.mAppsView.getChildAt(0);
        assertEquals(1, page.getChildCount());
        assertEquals(info.getLabel().toString(), ((HideAppItemLayout) page.getChildAt(0)).getText().toString());

        show.findViewById(R.id.hide_apps_add).performClick();
        Intent againIntent = shadowOf(show).getNextStartedActivityForResult().intent;
        // Opening the chooser again shows the stored app preselected, as one checked row in the
        // list that holds chose_apps_ok.
        ABCChoseAppsActivity again = Robolectric.buildActivity(ABCChoseAppsActivity.class, againIntent).setup().get();
        assertEquals(1, ((ListView) again.findViewById(R.id.chose_apps_ok).getParent()).getCheckedItemCount());
        // Back with nothing changed keeps the hidden list
        again.onBackPressed();
        // The chooser's own result code and intent after back are passed to the hidden apps screen
        // unchanged, as the system would deliver them.
        shadowOf(show).receiveResult(againIntent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(SettingData.getHideAppsJson(show).contains(notes.flattenToString()));

        // back on the running Launcher: the hidden app has left the desktop, its folder and the App Library; the folder keeps its rows
        running.pause().resume();
        // Notes at (0,0) is gone while maps at (1,0) remains.
        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0));
        assertNotNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0));
        // getViewForId takes an int, hence the cast of the long folder id. The folder now shows
        // only maps, yet its two rows, queried by container, are still there.
        assertEquals(1, ((FolderIcon) launcher.getWorkspace().getViewForId((int) folder)).mFolder.getItemsInReadingOrder().size());
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, "container=?", new String[]{String.valueOf(folder)}, null)) {
            assertEquals(2, c.getCount());
        }
        launcher.showAllApps(false, false);
        assertEquals(0, launcher.mAppsCustomizeContent.getApps().size()); // Maps stands in the drawer folder, which shows it alone
        ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0).performClick();
        // Opening the drawer folder at cell (0,0) shows one item.
        assertEquals(1, launcher.getWorkspace().openFolder.getItemsInReadingOrder().size());
        // Every App Library shortcut must target maps. An empty list also passes this loop.
        for (ShortcutInfo shown : LauncherModel.getAppLibraryShortcuts(launcher)) assertEquals(maps, shown.getTargetComponent());

        // The hide_apps_lock button shows the prime feature message in a dialog.
        show.findViewById(R.id.hide_apps_lock).performClick();
        assertEquals(show.getString(R.string.prime_feature_msg), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // Idling drains work still posted to the main looper before the test ends.
        TestApps.idle();
    }
}
