/*
 * Checks that the store's live tab leads to the two wallpaper makers. Image read permissions are
 * granted and the store opens on LIVE_WALLPAPER. liveTabList finds the tab's list and lays it out.
 * Clicking the first row must start EditActivity, and clicking the third must start
 * PicMotionActivity.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.ui.LiveWallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTabMakersTest {
    /** The live tab's list, laid out on a phone-sized page. */
    public static RecyclerView liveTabList(KKStoreTabHostActivity store) {
        // Takes the first child of the live fragment's root as the list. If no such fragment is
        // present, list stays null and the measure call fails. The EXACTLY specs force a 1080 x
        // 1920 size, so the rows are created.
        RecyclerView list = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveWallpaperFragment) list = (RecyclerView) ((ViewGroup) f.getView()).getChildAt(0);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theLiveTabOpensTheDiyAndPicMotionMakers() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both the newer and the older image read permission before the store opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        KKStoreTabHostActivity store = TestApps.openStoreTab("LIVE_WALLPAPER");
        RecyclerView list = liveTabList(store);

        list.getChildAt(0).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        // Index 2 is the third row. Each started intent is read right after its click, so the two
        // starts cannot be confused.
        list.getChildAt(2).performClick();
        assertEquals(PicMotionActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }
}
