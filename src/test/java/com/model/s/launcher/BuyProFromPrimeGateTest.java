package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import guard.ActivityGuard;

@RunWith(RobolectricTestRunner.class)
public class BuyProFromPrimeGateTest {
    @Test
    public void buyingProFromTheFolderColourGateLeavesItLocked() {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.TITLE, "Social");
        values.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        values.put(LauncherSettings.Favorites.SCREEN, 0);
        values.put(LauncherSettings.Favorites.CELLX, 1);
        values.put(LauncherSettings.Favorites.CELLY, 0);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        RuntimeEnvironment.getApplication().getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0).performClick();
        TestApps.idle();

        launcher.getWorkspace().openFolder.findViewById(R.id.folder_bg_color).performClick();
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(launcher.getString(R.string.prime_feature_msg),
                ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();

        assertFalse(gate.isShowing());
        assertSame(gate, ShadowDialog.getLatestDialog());
        assertFalse(ActivityGuard.isPrimeUser(launcher));
    }
}
