package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemeSearchTest {
    @Test
    public void typingAQueryListsTheMatchingCachedThemes() throws Exception {
        File config = new File(RuntimeEnvironment.getApplication().getCacheDir(), "theme_config.json");
        Files.write(config.toPath(), "{\"themes\":[{\"theme_name\":\"Neon\"},{\"theme_name\":\"Ocean\"}]}".getBytes());
        ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class).setup().get();
        assertEquals(2, search.binding.suggestLayout.getChildCount());

        search.binding.searchEdit.setText("oce");

        assertEquals(1, search.adapter.getCount());
        assertEquals("Ocean", search.adapter.getItem(0).themeName);
        assertEquals(View.VISIBLE, search.binding.clearButton.getVisibility());
        assertEquals(View.GONE, search.binding.suggestLayout.getVisibility());
    }
}
