/*
 * Checks that a folder whose id is stored under pref_most_use_folder_id is filled after the
 * launcher starts. A desktop folder row is inserted and its id saved before startup. The test then
 * waits for work on TaskExecutor and idles, and finally reads the folder's children from the
 * favorites table.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import executor.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class MostUsedFolderCommonAppsTest {
    @Test
    public void storedMostUsedFolderIsFilledWithTheCommonAppsAfterStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // WhatsApp is the only app registered, and the assertions expect it to be the folder's
        // sole child.
        TestApps.registerApp("com.whatsapp", "WhatsApp");
        ContentValues folder = new ContentValues();
        folder.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        folder.put(LauncherSettings.Favorites.SCREEN, 0);
        folder.put(LauncherSettings.Favorites.CELLY, 2);
        folder.put(LauncherSettings.Favorites.SPANX, 4);
        folder.put(LauncherSettings.Favorites.SPANY, 2);
        folder.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        Uri uri = app.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, folder);
        // The new row's id is the last path segment of the URI returned by insert.
        long id = Long.parseLong(uri.getLastPathSegment());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_most_use_folder_id", id).commit();

        TestApps.startLauncher();
        // Waits up to ten seconds for a task queued on TaskExecutor after startup to run, then
        // idles so any results posted back are applied.
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        TestApps.idle();

        // Children of a folder carry the folder's id as their container, so this selects exactly
        // its contents.
        try (Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "container=?", new String[]{String.valueOf(id)}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // flattenToShortString gives "com.whatsapp/.Main", which must appear inside the stored
            // intent string.
            assertTrue(c.getString(c.getColumnIndexOrThrow("intent")).contains(
                    new ComponentName("com.whatsapp", "com.whatsapp.Main").flattenToShortString()));
        }
    }
}
