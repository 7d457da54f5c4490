package com.model.s.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    private static void draw(Activity activity, int... cells) {
        LockPatternView view = activity.findViewById(R.id.lock_pattern_view);
        float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (view.getWidth() - size * 3) / 2 + (cells[i] % 3 + 0.5f) * size;
            float y = (view.getHeight() - size * 3) / 2 + (cells[i] / 3 + 0.5f) * size;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void unlockRefusesAWrongPatternAndAcceptsTheStoredOne() {
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
        draw(choose, 0, 1, 2, 5, 8);
        draw(choose, 0, 1, 2, 5, 8);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        String stored = SettingData.getCommonChangeUnlockPattern(choose);
        assertEquals(64, stored.length());
        assertFalse(stored.contains("0125"));

        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();
        draw(unlock, 0, 3, 6, 7, 8);
        assertFalse(unlock.isFinishing());
        assertEquals(unlock.getString(R.string.lock_pattern_wrong),
                ((TextView) unlock.findViewById(R.id.lock_pattern_header)).getText().toString());
        draw(unlock, 0, 1, 2, 5, 8);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }
}
