package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewApplyTest {
    @Test
    public void applyWritesTheThemePreferencesAndTellsTheLauncher() {
        ThemeConfig bean = new ThemeConfig();
        bean.name = "Ocean";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemePreviewActivity.class).putExtra("theme_data", bean);
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        assertEquals("Ocean", activity.getBinding().themeName.getText().toString());

        activity.getBinding().applyButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("com.welrovan.theme.Ocean", SettingData.getThemePackageName(activity));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(activity.getPackageName() + ".ACTION_APPLY_THEME", sent.getAction());
        assertEquals("Ocean", sent.getStringExtra("EXTRA_THEME_FILE_NAME"));
        assertEquals(View.GONE, activity.getBinding().applyProgress.getVisibility());
        assertEquals("Theme applied, go back to desktop to use", ShadowToast.getTextOfLatestToast());
    }
}
