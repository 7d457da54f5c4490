package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.KeyEvent;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotseatTest {
    private static void addToDock(String pkg, int cellX) {
        TestApps.addFavorite(pkg, AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main")),
                LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, cellX, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    @Test
    public void dockIconsShowInTheDockAndArrowKeysMoveAlongIt() {
        addToDock("com.example.phone", 0);
        addToDock("com.example.camera", 1);
        Launcher launcher = TestApps.startLauncher();
        CellLayout dock = ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout();
        View phone = dock.getChildAt(0, 0);
        View camera = dock.getChildAt(1, 0);
        assertEquals("com.example.camera", ((BubbleTextView) camera).getText().toString());

        phone.setFocusableInTouchMode(true);
        camera.setFocusableInTouchMode(true);
        phone.requestFocus();
        assertTrue(phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(camera.isFocused());
    }
}
