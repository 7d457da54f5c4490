/*
 * Sends the broadcast that makes the launcher show its set-default dialog, restricted to the
 * launcher's own package. It then taps the view labelled Go and checks that the dialog closes and
 * the system's home-app settings open.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultLauncherDialogTest {
    @Test
    public void goOnTheSetDefaultDialogOpensTheHomeAppSettings() {
        Launcher launcher = TestApps.startLauncher();
        launcher.sendBroadcast(new Intent("com.model.s10.launcher.show_set_default_dialog_ios")
                .setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        SetDefaultLauncherDialog dialog = (SetDefaultLauncherDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ArrayList<View> go = new ArrayList<>();
        // The button is found by its visible text, since no id is used; findViewsWithText matches
        // text containing "Go" without regard to case, and the first match is taken.
        dialog.getWindow().getDecorView().findViewsWithText(go, "Go", View.FIND_VIEWS_WITH_TEXT);
        go.get(0).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
