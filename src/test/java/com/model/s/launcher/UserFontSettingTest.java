package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UserFontSettingTest {
    @Test
    public void scannedFontIsPickedAsTheUserFont() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Fonts");
        assertTrue(dir.mkdirs());
        File font = new File(dir, "Round.ttf");
        Files.write(font.toPath(), new byte[]{0});

        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference pref = setting.findPreference("pref_user_font");
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Round.ttf", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(font.getPath(), PreferenceManager.getDefaultSharedPreferences(setting)
                .getString("pref_user_font_path", null));
    }
}
