/*
 * Compares the first all-apps icon at default settings with the first icon in a second launcher.
 * That second launcher starts after the portrait drawer icon scale is set to 1.5 and the drawer
 * text size to 0.5.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawerIconSizeTest {
    /**
     * Shows all apps, idles so pages are built, and returns the first child of the first page's
     * shortcuts container.
     */
    private static TextView firstDrawerIcon(Launcher launcher) {
        launcher.showAllApps(false, false);
        TestApps.idle();
        return (TextView) ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getShortcutsAndWidgets().getChildAt(0);
    }

    @Test
    public void drawerIconsFollowTheDrawerIconScaleAndTextSize() {
        TestApps.registerApp("com.example.apple", "Apple");
        TextView plain = firstDrawerIcon(TestApps.startLauncher());
        int size = plain.getCompoundDrawables()[1].getBounds().width();
        float text = plain.getTextSize();

        SettingData.setDrawerIconScalePort(RuntimeEnvironment.getApplication(), 1.5f);
        SettingData.setDrawerTextSize(RuntimeEnvironment.getApplication(), 0.5f);
        TextView scaled = firstDrawerIcon(TestApps.startLauncher());
        // The expected width truncates; for example, a 64 px icon expects 96 px.
        assertEquals((int) (size * 1.5f), scaled.getCompoundDrawables()[1].getBounds().width());
        // Text size may round, so half a pixel of slack is allowed.
        assertEquals(text * 0.5f, scaled.getTextSize(), 0.5f);
    }
}
