/*
 * Checks that apps filed in a desktop folder, and also placed on the desktop and in the dock, come
 * back to those places once they are taken off the hidden list. It seeds the favorites table and
 * stores all three apps as hidden before the launcher is built, so the first load already leaves
 * them out. It then shortens the hidden list through three screens in turn, each handing back the
 * full list that stays hidden. Finally it checks that the folder refills before the launcher
 * resumes, and that after the reload every icon, the page, the overview state, the app lists and
 * the database rows are as they were.
 */
package com.model.s.launcher.hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.preference.Preference;

import com.model.s.launcher.ABCDrawerPrefActivity;
import com.model.s.launcher.AppInfo;
import com.model.s.launcher.BubbleTextView;
import com.model.s.launcher.FolderIcon;
import com.model.s.launcher.Hotseat;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UnhiddenAppsReturnToFoldersTest {
    @Test
    public void appsTakenOffTheHiddenListReturnToTheirFolders() {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        ComponentName clock = TestApps.registerApp("com.example.clock", "Clock");
        // The folder sits on screen 0 at cell (0,0); the row id that addFavorite returns becomes
        // the container of the three app rows added below.
        long folder = TestApps.addFavorite("Work", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        for (ComponentName app : new ComponentName[]{notes, mail, clock}) {
            TestApps.addFavorite(app.getPackageName(), AppInfo.makeLaunchIntent(app), folder, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        }
        // Mail also stands on the desktop, Clock in the dock beside Phone
        long mailIcon = TestApps.addFavorite("Mail", AppInfo.makeLaunchIntent(mail), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 1, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // Clock takes dock cell 1, and Phone, added below, takes cell 0, so after the reload the
        // dock must hold exactly these two icons.
        long clockIcon = TestApps.addFavorite("Clock", AppInfo.makeLaunchIntent(clock), LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, 1, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // This second folder on screen 1 gives the workspace a second page, which snapToPage(1)
        // and the final page check need.
        TestApps.addFavorite("Games", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        TestApps.addFavorite("Phone", AppInfo.makeLaunchIntent(TestApps.registerApp("com.example.phone", "Phone")), LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // Each entry pairs a flattened component name with user handle 0; this is the same shape
        // the hide screens return below.
        String hidden = "[{\"componentName\":\"" + notes.flattenToString() + "\",\"userHandle\":0},"
                + "{\"componentName\":\"" + mail.flattenToString() + "\",\"userHandle\":0},"
                + "{\"componentName\":\"" + clock.flattenToString() + "\",\"userHandle\":0}]";
        SettingData.setHideAppsJson(org.robolectric.RuntimeEnvironment.getApplication(), hidden, true);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        Launcher launcher = home.get();
        // While Mail is hidden its desktop row loads no view, so the lookup by row id finds
        // nothing.
        assertNull(launcher.getWorkspace().getViewForId((int) mailIcon));
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getViewForId((int) folder);
        // the hidden apps stand in the folder's rows but not among what it shows
        assertEquals(0, icon.mInfo.contents.size());
        // The app library, page 1 and the overview set up the state that the reload must keep: the
        // final asserts check page 1 and the shrunken pages.
        launcher.showAppLibrary();
        launcher.getWorkspace().snapToPage(1);
        launcher.getWorkspace().performLongClick(); // the user leaves from the overview of the second page

        HideAppsShowActivity show = Robolectric.buildActivity(HideAppsShowActivity.class).setup().get();
        // The add button starts the app picker for a result; the picker itself is never built, and
        // its answer is fed straight back.
        show.findViewById(R.id.hide_apps_add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(show).getNextStartedActivityForResult();
        // The answer replaces the whole hidden list, so answering Mail and Clock drops Notes
        // alone.
        shadowOf(show).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("intent_key_apps",
                "[{\"componentName\":\"" + mail.flattenToString() + "\",\"userHandle\":0},"
                + "{\"componentName\":\"" + clock.flattenToString() + "\",\"userHandle\":0}]"));
        // Settings -> Hide apps takes Mail off the list, Drawer settings -> Hide apps takes Clock off
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference settingRow = setting.findPreference("pref_hide_apps");
        // Calling the row's own click listener starts the picker, which is then read from the
        // shadow as the next started activity.
        settingRow.getOnPreferenceClickListener().onPreferenceClick(settingRow);
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(
                "intent_key_apps", "[{\"componentName\":\"" + clock.flattenToString() + "\",\"userHandle\":0}]"));
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class).setup().get();
        Preference drawerRow = drawer.findPreference("pref_hide_apps");
        drawerRow.getOnPreferenceClickListener().onPreferenceClick(drawerRow);
        // An empty array leaves no app hidden, so after this answer all three apps must be back.
        shadowOf(drawer).receiveResult(shadowOf(drawer).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_key_apps", "[]"));
        TestApps.idle();
        assertEquals(3, icon.mInfo.contents.size()); // the hide screens' folder broadcast puts them back before the desktop reloads
        // Pausing and resuming the launcher is what makes it reload the desktop from the model.
        home.pause().resume();
        TestApps.idle();

        // back on the desktop, Mail and Clock stand in their cells again
        assertEquals(mailIcon, ((ItemInfo) launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 1).getTag()).id);
        BubbleTextView inDock = (BubbleTextView) ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(1, 0);
        assertEquals(clockIcon, ((ItemInfo) inDock.getTag()).id);
        assertEquals("Clock", inDock.getText().toString());
        // Two children means Clock came back beside Phone and no extra dock icon was made.
        assertEquals(2, ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getShortcutsAndWidgets().getChildCount());
        assertTrue(launcher.getWorkspace().getScreenWithId(0).getScaleX() < 1f); // the pages loaded anew in the overview shrink
        // The reload keeps the page the user left from and does not return to page 0.
        assertEquals(1, launcher.getWorkspace().mCurrentPage);
        // The reload may build new views, so the folder icon is looked up again instead of reusing
        // the old reference.
        icon = (FolderIcon) launcher.getWorkspace().getViewForId((int) folder);
        assertEquals(3, icon.mInfo.contents.size());
        // Notes comes first, in the order the rows were added to the folder.
        assertEquals(notes, icon.mInfo.contents.get(0).getTargetComponent());
        // The folder's view agrees with its info: all three items are laid out, not just listed.
        assertEquals(3, icon.mFolder.getItemsInReadingOrder().size());
        launcher.showAllApps(false, false);
        // Four apps were registered (Notes, Mail, Clock and Phone), and with none hidden both the
        // drawer and the app library list all four.
        assertEquals(4, launcher.mAppsCustomizeContent.getApps().size());
        assertEquals(4, LauncherModel.getAppLibraryShortcuts(launcher).size());
        // The match is on the folder id and the launch intent in its URI form, as stored in the
        // favorites table.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "container=? AND intent=?", new String[]{String.valueOf(folder), AppInfo.makeLaunchIntent(notes).toUri(0)}, null)) {
            // Exactly one row proves that the unhide path neither deleted Notes' folder row nor
            // added a second one.
            assertEquals(1, c.getCount());
        }
    }
}
