/*
 * Drives the quick-action edit flow for a desktop app icon from start to finish. A long press
 * opens the popup, and its entry starts EditInfoActivity, which the test builds from the captured
 * intent. The test edits the name and icon and confirms, then checks the favourites row, the icon
 * view's text and the shortcut's bitmap. It repeats the flow with the reset checkbox to show that
 * the app's label and the icon cache's own icon come back. The icon view and the row id found at
 * the start are reused in both rounds.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.ShortcutAndWidgetContainer;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditIconAndLabelTest {
    @Test
    public void quickActionEditRenamesTheDesktopIconAtOnceAndResetPutsTheAppsOwnBack() {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        ShortcutAndWidgetContainer page = ((CellLayout) launcher.getWorkspace().getChildAt(0)).getShortcutsAndWidgets();
        View icon = null;
        // Scans the first workspace page for the view whose ShortcutInfo targets the registered
        // app. If none matches, icon stays null and the test fails where the id is read.
        for (int i = 0; i < page.getChildCount(); i++) {
            Object tag = page.getChildAt(i).getTag();
            if (tag instanceof ShortcutInfo && notes.equals(((ShortcutInfo) tag).getTargetComponent())) icon = page.getChildAt(i);
        }
        long id = ((ShortcutInfo) icon.getTag()).id;
        assertTrue(icon.performLongClick());
        // Clicks the view with id 105 in the most recent popup window. The started intent is then
        // read from the launcher.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(105).performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started activity by itself, so the editor is built and set up
        // from the captured intent.
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, started).setup().get();
        EditText name = editor.findViewById(R.id.edit_icon_name);
        // The name field must open prefilled with the shortcut's current title.
        assertEquals(((ShortcutInfo) icon.getTag()).title.toString(), name.getText().toString());
        // Leading and trailing spaces are typed so the later checks show the saved title is
        // trimmed to "My notes".
        name.setText("  My notes ");
        // A 48 x 48 bitmap filled with one colour is set directly on the editor's icon view as the
        // chosen icon.
        android.graphics.Bitmap picked = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFFFF0000);
        editor.iconView.setImageBitmap(picked);
        editor.findViewById(R.id.edit_ok).performClick();
        assertTrue(editor.isFinishing());
        // Idling lets the save work finish before the database and the view are checked.
        TestApps.idle();

        // Queries the favourites row by the id captured before editing, so the stored title is
        // checked separately from what the view shows.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.TITLE}, "_id=?", new String[]{String.valueOf(id)}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("My notes", c.getString(0));
        }
        assertEquals("My notes", ((android.widget.TextView) icon).getText().toString());
        android.graphics.Bitmap own = LauncherAppState.getInstance(launcher).getIconCache().getIcon(((ShortcutInfo) icon.getTag()).intent);
        // Samples the centre pixel of the shortcut's icon, using the cache icon's size for the
        // coordinates, to show that the chosen fill colour was applied.
        assertEquals(0xFFFF0000, ((ShortcutInfo) icon.getTag()).mIcon.getPixel(own.getWidth() / 2, own.getHeight() / 2));

        assertTrue(icon.performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(105).performClick();
        editor = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ((android.widget.CheckBox) editor.findViewById(R.id.checkbox2)).setChecked(true);
        ((EditText) editor.findViewById(R.id.edit_icon_name)).setText("Notes");
        editor.findViewById(R.id.edit_ok).performClick();
        TestApps.idle();
        assertEquals("Notes", ((android.widget.TextView) icon).getText().toString());
        // Advancing the main looper by one second and idling again lets delayed work run. The
        // shortcut is then looked up again by id, and its icon must equal the icon cache's own
        // bitmap captured earlier.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestApps.idle();
        ShortcutInfo reloaded = (ShortcutInfo) launcher.getWorkspace().getViewForId((int) id).getTag();
        assertTrue(reloaded.mIcon.sameAs(own));
    }
}
