package com.welrovan.theme.store;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailBackTest {
    @Test
    public void titleBarBackButtonClosesTheDetail() {
        ThemeConfig theme = new ThemeConfig();
        theme.name = theme.themeName = "Neon";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("theme_data", theme);
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();

        detail.binding.titleBar.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }
}
