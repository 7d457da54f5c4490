package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GmailBadgeTest {
    public static class GmailLabels extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"canonicalName", "numUnreadConversations"});
            if (uri.getPath().equals("/me@example.com/labels")) {
                c.addRow(new Object[]{"^f", 2});
                c.addRow(new Object[]{"^i", 7});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void gmailIconShowsTheInboxUnreadCount() {
        ComponentName gmail = TestApps.registerApp("com.google.android.gm", "Gmail");
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new ShortcutInfo(gmail, LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache()),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Robolectric.setupContentProvider(GmailLabels.class, "com.google.android.gm");
        RuntimeEnvironment.getApplication().getSharedPreferences(Launcher.PREFS_NAME, 0).edit()
                .putString("pref_gmail_unread_account", "me@example.com").commit();

        Launcher launcher = TestApps.startLauncher();
        View icon = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        assertEquals(7, (int) ReflectionHelpers.getField(icon, "mBadgeCount"));
    }
}
