package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import themedata.WallpaperItem2;

@RunWith(RobolectricTestRunner.class)
public class WallpaperStoreTileTest {
    @Test
    public void tappingAStoreWallpaperOpensItsSetScreen() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        String image = new File(cache, "hills.png").getPath();
        Files.write(new File(cache, "wallpaper_config.json").toPath(), ("{\"wallpapers\":[{\"name\":\"Hills\",\"url\":\"" + image + "\"}]}").getBytes());
        KKStoreTabHostActivity.startTab(RuntimeEnvironment.getApplication(), "WALLPAPER", 0, false);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = store.findViewById(R.id.wallpaper_list);
        list.getChildAt(0).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(store).getNextStartedActivityForResult();
        assertEquals(WallpaperSetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals("Hills", ((WallpaperItem2) started.intent.getSerializableExtra("wallpaper_data")).name);
    }
}
