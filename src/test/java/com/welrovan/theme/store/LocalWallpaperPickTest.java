/*
 * Checks the local wallpaper grid on the store's WALLPAPER tab. After initStoragePaths, an empty
 * sunset.png is created under LikeManager.wallpaperPath. The store is then started and the
 * WallpaperFragment's root is taken as WallpaperLocalView. Clicking the saved file's cell must
 * start an activity with the file's URI. Clicking cell 0 must start an ACTION_PICK request, and
 * the photo URI it returns must be passed on to WallpaperSetActivity.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import likes.LikeManager;
import theme.ui.WallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class LocalWallpaperPickTest {
    @Test
    public void localWallpapersAndAPickedPhotoOpenTheSetScreen() throws Exception {
        // Called first so wallpaperPath is set up before the directory and file are created under
        // it.
        KKStoreTabHostActivity.initStoragePaths(RuntimeEnvironment.getApplication());
        new File(LikeManager.wallpaperPath).mkdirs();
        File saved = new File(LikeManager.wallpaperPath, "sunset.png");
        saved.createNewFile();
        KKStoreTabHostActivity.startTab(RuntimeEnvironment.getApplication(), "WALLPAPER", 0, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        WallpaperLocalView local = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperFragment) local = (WallpaperLocalView) f.getView();
        }
        GridView grid = (GridView) local.getChildAt(0);

        // Grid positions are one ahead of wallpaperPaths because cell 0 starts the photo pick. For
        // example, a path at index 0 sits at grid position 1.
        int position = local.wallpaperPaths.indexOf(saved.getPath()) + 1;
        grid.performItemClick(null, position, position);
        assertEquals(Uri.fromFile(saved), shadowOf(store).getNextStartedActivity().getData());

        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/9");
        // The returned photo URI only has to reach WallpaperSetActivity unchanged as its data.
        shadowOf(store).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent set = shadowOf(store).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(photo, set.getData());
    }
}
