/*
 * Sets an unlock pattern, checks that the unlock screen refuses a wrong one and accepts the right
 * one, then routes an app through app lock. The draw helper turns cell numbers into touch events
 * on the 3x3 pattern view. The stored pattern carries over from the choose screen to every later
 * unlock screen, so the same five cells open each of them. The app-lock part runs the security
 * row's two requests for results, records the app the chooser hands back, and checks that tapping
 * that app on the desktop opens the unlock screen first.
 */
package com.model.s.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.AppInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    /**
     * Cells are numbered 0 to 8 row by row. The first cell gets ACTION_DOWN, the later ones get
     * ACTION_MOVE, and ACTION_UP follows on the last cell, so one call is one whole stroke.
     */
    private static void draw(Activity activity, int... cells) {
        LockPatternView view = activity.findViewById(R.id.lock_pattern_view);
        // The grid is a square on the shorter side of the view, centered, and each cell is a third
        // of it.
        float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Example: in a 300x600 view the size is 100; for cell 5 the column is 5%3=2, so
            // x=0+2.5*100=250, and the row is 5/3=1, so y=150+1.5*100=300... (600-300)/2=150 is
            // the top gap.
            float x = (view.getWidth() - size * 3) / 2 + (cells[i] % 3 + 0.5f) * size;
            float y = (view.getHeight() - size * 3) / 2 + (cells[i] / 3 + 0.5f) * size;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void unlockRefusesAWrongPatternAndALockedAppStartsOnlyAfterIt() {
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
        // The pattern is drawn twice, once to enter it and once to confirm it; only then does the
        // screen finish with RESULT_OK.
        draw(choose, 0, 1, 2, 5, 8);
        draw(choose, 0, 1, 2, 5, 8);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        String stored = SettingData.getCommonChangeUnlockPattern(choose);
        // The stored value is 64 characters long and does not hold the drawn cells as plain
        // digits.
        assertEquals(64, stored.length());
        assertFalse(stored.contains("0125"));

        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();
        // A wrong stroke (down the left column, then along the bottom row) leaves the screen open
        // and sets the header to the wrong-pattern text.
        draw(unlock, 0, 3, 6, 7, 8);
        assertFalse(unlock.isFinishing());
        assertEquals(unlock.getString(R.string.lock_pattern_wrong),
                ((TextView) unlock.findViewById(R.id.lock_pattern_header)).getText().toString());
        draw(unlock, 0, 1, 2, 5, 8);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());

        // app lock: Security & privacy's app-lock row asks the pattern (1107), then the apps to lock (68)
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        ABCCommonSecurityAndPrivacyPrefActivity security = Robolectric.buildActivity(ABCCommonSecurityAndPrivacyPrefActivity.class).setup().get();
        Preference appLock = security.findPreference("pref_app_lock");
        appLock.getOnPreferenceClickListener().onPreferenceClick(appLock);
        ShadowActivity.IntentForResult ask = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(1107, ask.requestCode);
        // Answering the pattern request with OK and no data is enough for the row to go on and ask
        // for the apps.
        shadowOf(security).receiveResult(ask.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult pick = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(68, pick.requestCode);
        // the chooser's Back answers the ticked app in the form the row stores
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, pick.intent).setup().get();
        // The chooser's list is reached as the parent of its OK view.
        ListView list = (ListView) chooser.findViewById(R.id.chose_apps_ok).getParent();
        list.performItemClick(null, 0, 0); // Maps, the one app listed
        chooser.onBackPressed();
        // The chooser's own result code and intent become the answer to request 68.
        shadowOf(security).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The row stores each locked app as a flattened component name followed by a semicolon.
        assertEquals(maps.flattenToString() + ";", SettingData.getCommonSelectApplication(security));

        // Maps is placed at desktop cell (0,0) on screen 0, which is the cell the launcher clicks
        // below.
        TestApps.addFavorite("Maps", AppInfo.makeLaunchIntent(maps), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0).performClick();
        // The main looper runs for one second so that any launch posted with a delay after the
        // click takes place.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent asked = shadowOf(launcher).getNextStartedActivity();
        // Because Maps is locked, the click starts the unlock screen instead of Maps.
        assertEquals(UnlockPatternActivity.class.getName(), asked.getComponent().getClassName());
        // The unlock screen is built from the intent the launcher sent, so it knows which app to
        // start once it is unlocked.
        unlock = Robolectric.buildActivity(UnlockPatternActivity.class, asked).setup().get();
        draw(unlock, 0, 1, 2, 5, 8);
        assertEquals(maps, shadowOf(unlock).getNextStartedActivity().getComponent());
    }
}
