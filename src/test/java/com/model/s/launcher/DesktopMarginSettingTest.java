/*
 * Opens LauncherSetting with extras that name pref_desktop_vertical_margin and ask for it to open
 * at once. The test picks position 2 in the list dialog that appears. It checks that SettingData
 * stores 2 and that the preference summary reads Medium.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DesktopMarginSettingTest {
    @Test
    public void pickedMarginIsStoredAndNamedInTheSummary() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_desktop_vertical_margin").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the third row; position and stored value are both 2 here.
        Shadows.shadowOf(choices).performItemClick(2);
        // Lets the click's posted handling save the value and refresh the summary before they are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, SettingData.getDesktopVerticalMargin(setting));
        assertEquals("Medium", setting.findPreference("pref_desktop_vertical_margin").getSummary().toString());
    }
}
