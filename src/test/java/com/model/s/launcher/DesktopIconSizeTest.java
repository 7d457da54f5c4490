/*
 * Measures one desktop icon and one dock icon at default settings. While the launcher is paused,
 * it changes icon scale, text size, dock icon size, horizontal margin, dock background and default
 * page. On resume, each view must reflect the new values. add places one application favorite per
 * container, and width reads the top compound drawable's bounds.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DesktopIconSizeTest {
    private static void add(String pkg, int container) {
        // Each app sits in the first cell of screen 0 of its container, with a launch intent for
        // pkg/pkg.Main.
        TestApps.addFavorite(pkg, AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main")), container, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    private static int width(TextView icon) {
        // Index 1 of getCompoundDrawables is the top drawable, the icon image drawn above the
        // label.
        return icon.getCompoundDrawables()[1].getBounds().width();
    }

    @Test
    public void desktopAndDockFollowTheDesktopSettingsChangedWhileAway() {
        add("com.example.apple", LauncherSettings.Favorites.CONTAINER_DESKTOP);
        add("com.example.phone", LauncherSettings.Favorites.CONTAINER_HOTSEAT);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        Launcher launcher = home.get();
        TextView desk = (TextView) launcher.mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        TextView dock = (TextView) ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0);
        // Baselines are taken at default settings, so the later checks are ratios of them.
        int size = width(desk), dockSize = width(dock);
        float text = desk.getTextSize();

        // Settings are written while paused, so the test covers changes made while the launcher is
        // in the background.
        home.pause();
        Context app = RuntimeEnvironment.getApplication();
        SettingData.setDesktopIconScale(app, 1.4f);
        SettingData.setDesktopTextSize(app, 0.8f);
        SettingData.setDockIconSize(app, 0.6f);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_desktop_horizontal_margin", "2")
                .putInt("pref_dock_bg", 2).commit();
        SettingData.setDesktopDefaultPage(app, 1);
        home.resume();
        TestApps.idle();
        // The activity and views are fetched again, so the checks never read views held from
        // before the pause.
        launcher = home.get();
        CellLayout page = launcher.mWorkspace.getScreenWithId(0);
        desk = (TextView) page.getChildAt(0, 0);
        dock = (TextView) ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0);
        // The cast truncates; for example, a 100 px icon expects 140 px and a 101 px icon expects
        // 141 px.
        assertEquals((int) (size * 1.4f), width(desk));
        assertEquals(text * 0.8f, desk.getTextSize(), 0.5f);
        assertEquals((int) (dockSize * 0.6f), width(dock));
        // A margin value of 2 is expected to become 2 × 8 dp of left padding, for example 32 px at
        // density 2, within 1 px.
        assertEquals(2 * launcher.getResources().getDisplayMetrics().density * 8, page.getPaddingLeft(), 1f);
        assertEquals(0x99000000, ((ColorDrawable) launcher.findViewById(R.id.hotseat).getBackground()).getColor());
        assertEquals(1, launcher.mWorkspace.getWorkspaceMDefaultPage(false));
    }
}
