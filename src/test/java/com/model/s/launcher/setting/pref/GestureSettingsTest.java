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
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent gestures = shadowOf(setting).getNextStartedActivity();
        ABCGestureAndButtonsPrefActivity screen = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class, gestures).setup().get();

        Preference swipeUp = screen.findPreference("pref_guesture_swipe_up");
        swipeUp.getOnPreferenceClickListener().onPreferenceClick(swipeUp);
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(actions).performItemClick(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, SettingData.getGuestureSwipeUp(screen));
        assertEquals("Search", swipeUp.getSummary().toString());

        Preference pinchIn = screen.findPreference("pref_guesture_pinch_in");
        pinchIn.getOnPreferenceClickListener().onPreferenceClick(pinchIn);
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> message = new java.util.ArrayList<>();
        gate.getWindow().getDecorView().findViewsWithText(message, screen.getString(R.string.prime_feature_msg), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertEquals(0, SettingData.getGuesturePinchIn(screen));

        com.model.s.launcher.Launcher launcher = com.model.s.launcher.TestApps.startLauncher();
        android.view.View workspace = launcher.getWorkspace();
        swipe(workspace, 1);
        assertEquals(com.example.search.SearchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, launcher.isAllAppsVisible());
        // the notification bar (swipe down's default) and quick settings actions expand the status bar
        assertEquals(android.content.pm.PackageManager.PERMISSION_GRANTED,
                launcher.getPackageManager().checkPermission(android.Manifest.permission.EXPAND_STATUS_BAR, launcher.getPackageName()));

        // the hidden apps screen's gesture button sets the two-finger swipe up to open hidden apps
        com.model.s.launcher.hide.HideAppsShowActivity hidden = Robolectric.buildActivity(com.model.s.launcher.hide.HideAppsShowActivity.class).setup().get();
        hidden.findViewById(R.id.hide_apps_gesture).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        swipe(workspace, 2);
        assertEquals(com.model.s.launcher.hide.HideAppsShowActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        // with prime, the rotate rows store the actions that a two-finger quarter turn runs
        launcher.getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", true).commit();
        screen = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class, gestures).setup().get();
        for (String row : new String[]{"pref_guesture_two_fingers_rotate_cw", "pref_guesture_two_fingers_rotate_ccw"}) {
            Preference rotate = screen.findPreference(row);
            rotate.getOnPreferenceClickListener().onPreferenceClick(rotate);
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(row.endsWith("_cw") ? 3 : 11);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, SettingData.getGuestureTwoFingersRotateCW(screen));
        turn(workspace, 90);
        assertEquals(LauncherSetting.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        turn(workspace, -90);
        assertEquals(com.welrovan.theme.store.KKStoreTabHostActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    /** A two-finger turn about the desktop's centre, clockwise for positive degrees. */
    private static void turn(android.view.View view, double degrees) {
        float r = view.getWidth() / 4f, a = (float) Math.toRadians(degrees);
        touch(view, new float[]{view.getWidth() / 2f - r, view.getHeight() / 2f, view.getWidth() / 2f + r, view.getHeight() / 2f},
                new float[]{view.getWidth() / 2f - r * (float) Math.cos(a), view.getHeight() / 2f - r * (float) Math.sin(a),
                        view.getWidth() / 2f + r * (float) Math.cos(a), view.getHeight() / 2f + r * (float) Math.sin(a)});
    }

    /** A swipe up the desktop with one or two fingers. */
    private static void swipe(android.view.View view, int fingers) {
        float[] from = new float[fingers * 2], to = new float[fingers * 2];
        for (int i = 0; i < fingers; i++) {
            from[2 * i] = to[2 * i] = view.getWidth() * (i + 1) / 3f;
            from[2 * i + 1] = view.getHeight() * 0.8f;
            to[2 * i + 1] = view.getHeight() * 0.2f;
        }
        touch(view, from, to);
    }

    /** One or two fingers down at from (x, y of each) and up at to; the second finger lifts first. */
    private static void touch(android.view.View view, float[] from, float[] to) {
        long t = android.os.SystemClock.uptimeMillis();
        int fingers = from.length / 2;
        android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[fingers];
        android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[fingers];
        for (float[] xy : new float[][]{from, to}) {
            for (int i = 0; i < fingers; i++) {
                ids[i] = new android.view.MotionEvent.PointerProperties();
                ids[i].id = i;
                at[i] = new android.view.MotionEvent.PointerCoords();
                at[i].x = xy[2 * i];
                at[i].y = xy[2 * i + 1];
            }
            boolean down = xy == from;
            int first = down ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_UP;
            int second = down ? android.view.MotionEvent.ACTION_POINTER_DOWN : android.view.MotionEvent.ACTION_POINTER_UP;
            if (down) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, first, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            if (fingers == 2) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, second | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            if (!down) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, first, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
