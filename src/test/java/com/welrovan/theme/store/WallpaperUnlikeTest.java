package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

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
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WallpaperUnlikeTest {
    @Test
    public void aStoredLikeShowsAgainAndTappingItUnlikes() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "wallpaper_config.json").toPath(), "{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"sea.png\"}]}".getBytes());
        SharedPreferences likes = RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper_likes", 0);
        likes.edit().putBoolean("liked_Sea", true).putStringSet("liked_wallpapers", Collections.singleton("Sea")).commit();
        KKStoreTabHostActivity.startTab(RuntimeEnvironment.getApplication(), "WALLPAPER", 0, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        View cell = ((RecyclerView) store.findViewById(R.id.wallpaper_list)).getChildAt(0);
        TextView count = cell.findViewById(R.id.like_num);
        assertEquals("1", count.getText().toString());
        cell.findViewById(R.id.wallpaper_like).performClick();

        assertEquals("0", count.getText().toString());
        assertFalse(likes.getBoolean("liked_Sea", true));
        assertFalse(likes.getStringSet("liked_wallpapers", null).contains("Sea"));
    }
}
