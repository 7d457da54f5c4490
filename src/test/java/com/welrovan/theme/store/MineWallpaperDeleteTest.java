/*
 * Robolectric test that places an empty png in WallpaperSetActivity.WALLPAPER_DIR, opens the Mine
 * tab, long-presses that wallpaper's row and confirms the dialog, then checks the file is gone and
 * the adapter has one row fewer.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.theme.wallpaper.MineWallpaperItem;

@RunWith(RobolectricTestRunner.class)
public class MineWallpaperDeleteTest {
    @Test
    public void longPressingAMineWallpaperDeletesItAfterConfirming() throws Exception {
        new File(WallpaperSetActivity.WALLPAPER_DIR).mkdirs();
        File saved = new File(WallpaperSetActivity.WALLPAPER_DIR, "meadow.png");
        saved.createNewFile();
        MineWallpaperView view = MineThemesTest.openMine(0).wallpaperView;
        RecyclerView list = (RecyclerView) view.getChildAt(0);
        // Robolectric does no layout on its own; measuring and laying out at 1080x1920 creates the
        // row views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int count = list.getAdapter().getItemCount();
        int index = 0;
        while (!saved.getPath().equals(((MineWallpaperItem) view.wallpapers.get(index)).path)) index++;

        // The row index is the list index plus two, so two adapter rows come before the first
        // wallpaper.
        list.getChildAt(index + 2).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(saved.exists());
        assertEquals(count - 1, list.getAdapter().getItemCount());
    }
}
