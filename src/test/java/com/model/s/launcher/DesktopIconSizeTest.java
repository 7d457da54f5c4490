package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesktopIconSizeTest {
    private static void add(String pkg, int container) {
        TestApps.addFavorite(pkg, AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main")), container, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    private static int width(TextView icon) {
        return icon.getCompoundDrawables()[1].getBounds().width();
    }

    @Test
    public void desktopAndDockIconsFollowTheStoredDesktopSettings() {
        add("com.example.apple", LauncherSettings.Favorites.CONTAINER_DESKTOP);
        add("com.example.phone", LauncherSettings.Favorites.CONTAINER_HOTSEAT);
        Launcher launcher = TestApps.startLauncher();
        TextView desk = (TextView) launcher.mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        TextView dock = (TextView) ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0);
        int size = width(desk), dockSize = width(dock);
        float text = desk.getTextSize();

        Context app = RuntimeEnvironment.getApplication();
        SettingData.setDesktopIconScale(app, 1.4f);
        SettingData.setDesktopTextSize(app, 0.8f);
        SettingData.setDockIconSize(app, 0.6f);
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_desktop_horizontal_margin", "2").commit();
        launcher = TestApps.startLauncher();
        CellLayout page = launcher.mWorkspace.getScreenWithId(0);
        desk = (TextView) page.getChildAt(0, 0);
        dock = (TextView) ((Hotseat) launcher.findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0);
        assertEquals((int) (size * 1.4f), width(desk));
        assertEquals(text * 0.8f, desk.getTextSize(), 0.5f);
        assertEquals((int) (dockSize * 0.6f), width(dock));
        assertEquals(2 * launcher.getResources().getDisplayMetrics().density * 8, page.getPaddingLeft(), 1f);
    }
}
