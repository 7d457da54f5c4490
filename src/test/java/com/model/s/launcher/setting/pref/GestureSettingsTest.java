/*
 * Checks the gesture settings screen against the desktop. A pick in a row's list dialog is stored
 * in SettingData and shown as the row's summary, and a later swipe or two-finger turn on the
 * workspace starts the activity that the stored action names. The pinch-in row shows a prime
 * dialog instead of a list and keeps its value at 0, while the rotate rows are set only after the
 * prime_user flag is stored and the screen rebuilt. Touches go through the swipe and turn helpers,
 * which build the start and end finger positions and pass them to TestApps.touch.
 */
package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingsTest {
    @Test
    public void theDesktopRunsThePickedGesturesAndPinchStaysBehindPrime() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_guesture").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        // LauncherSetting starts the gesture screen by intent, and the same intent is reused later
        // to rebuild the screen.
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent gestures = shadowOf(setting).getNextStartedActivity();
        ABCGestureAndButtonsPrefActivity screen = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class, gestures).setup().get();

        Preference swipeUp = screen.findPreference("pref_guesture_swipe_up");
        swipeUp.getOnPreferenceClickListener().onPreferenceClick(swipeUp);
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 2 of the swipe-up list must be stored as 2 and shown with the summary "Search".
        shadowOf(actions).performItemClick(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, SettingData.getGuestureSwipeUp(screen));
        assertEquals("Search", swipeUp.getSummary().toString());

        Preference pinchIn = screen.findPreference("pref_guesture_pinch_in");
        pinchIn.getOnPreferenceClickListener().onPreferenceClick(pinchIn);
        // For pinch in, the latest dialog is the prime gate: it must carry the prime_feature_msg
        // text exactly once, and the stored pinch-in action stays 0.
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> message = new java.util.ArrayList<>();
        gate.getWindow().getDecorView().findViewsWithText(message, screen.getString(R.string.prime_feature_msg), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertEquals(0, SettingData.getGuesturePinchIn(screen));

        com.model.s.launcher.Launcher launcher = com.model.s.launcher.TestApps.startLauncher();
        android.view.View workspace = launcher.getWorkspace();
        // A one-finger upward swipe runs the swipe-up action just picked, so the search activity
        // starts and the drawer stays closed.
        swipe(workspace, 1);
        assertEquals(com.example.search.SearchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, launcher.isAllAppsVisible());
        // the notification bar (swipe down's default) and quick settings actions expand the status bar
        assertEquals(android.content.pm.PackageManager.PERMISSION_GRANTED,
                launcher.getPackageManager().checkPermission(android.Manifest.permission.EXPAND_STATUS_BAR, launcher.getPackageName()));

        // the hidden apps screen's gesture button sets the two-finger swipe up to open hidden apps
        com.model.s.launcher.hide.HideAppsShowActivity hidden = Robolectric.buildActivity(com.model.s.launcher.hide.HideAppsShowActivity.class).setup().get();
        // The gesture button asks in a dialog, and its positive button stores the two-finger
        // swipe-up action.
        hidden.findViewById(R.id.hide_apps_gesture).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Two fingers moving up now start the hidden apps screen, and the null check that follows
        // proves that only that one activity was started.
        swipe(workspace, 2);
        assertEquals(com.model.s.launcher.hide.HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        // with prime, the rotate rows store the actions that a two-finger quarter turn runs
        launcher.getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", true).commit();
        // The screen is rebuilt from the same intent so that it reads prime_user, which was stored
        // after the first build.
        screen = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class, gestures).setup().get();
        for (String row : new String[]{"pref_guesture_two_fingers_rotate_cw", "pref_guesture_two_fingers_rotate_ccw"}) {
            Preference rotate = screen.findPreference(row);
            rotate.getOnPreferenceClickListener().onPreferenceClick(rotate);
            // The clockwise row takes list item 3 and the counter-clockwise row item 11; only the
            // clockwise value is checked in storage, and the other is checked through what its
            // turn starts.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(row.endsWith("_cw") ? 3 : 11);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, SettingData.getGuestureTwoFingersRotateCW(screen));
        // A positive quarter turn runs the clockwise action and opens LauncherSetting, and a
        // negative one opens the class the next assertion names.
        turn(workspace, 90);
        assertEquals(LauncherSetting.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        turn(workspace, -90);
        assertEquals(com.welrovan.theme.store.KKStoreTabHostActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    /** A two-finger turn about the desktop's centre, clockwise for positive degrees. */
    private static void turn(android.view.View view, double degrees) {
        // The fingers start level, at the centre plus and minus r (a quarter of the width), and
        // end rotated by the angle about the centre. For 90 degrees on a 400-pixel-wide view, r is
        // 100: the left finger moves from 100 pixels left of the centre to 100 pixels above it,
        // and the right one moves to 100 pixels below it.
        float r = view.getWidth() / 4f, a = (float) Math.toRadians(degrees);
        com.model.s.launcher.TestApps.touch(view, new float[]{view.getWidth() / 2f - r, view.getHeight() / 2f, view.getWidth() / 2f + r, view.getHeight() / 2f},
                new float[]{view.getWidth() / 2f - r * (float) Math.cos(a), view.getHeight() / 2f - r * (float) Math.sin(a),
                        view.getWidth() / 2f + r * (float) Math.cos(a), view.getHeight() / 2f + r * (float) Math.sin(a)});
    }

    /** A swipe up the desktop with one or two fingers. */
    private static void swipe(android.view.View view, int fingers) {
        // Coordinates are interleaved as x and y per finger, so two fingers need four values in
        // each array.
        float[] from = new float[fingers * 2], to = new float[fingers * 2];
        for (int i = 0; i < fingers; i++) {
            // Each finger keeps its x, placed at thirds of the width, and moves from 80% to 20% of
            // the height. On a 300 by 1000 view, two fingers run at x 100 and 200, from y 800 to y
            // 200.
            from[2 * i] = to[2 * i] = view.getWidth() * (i + 1) / 3f;
            from[2 * i + 1] = view.getHeight() * 0.8f;
            to[2 * i + 1] = view.getHeight() * 0.2f;
        }
        com.model.s.launcher.TestApps.touch(view, from, to);
    }
}
