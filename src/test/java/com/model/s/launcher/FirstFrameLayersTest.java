/*
 * Checks that workspace pages switch to hardware layers once the first frame has been drawn and a
 * delay has passed. A folder is stored on the desktop first so page 0 exists, and the draw
 * callback is fired by reflection because no real frame is drawn.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class FirstFrameLayersTest {
    @Test
    public void pagesGetHardwareLayersAfterTheFirstFrame() {
        LauncherModel.addItemToDatabase(org.robolectric.RuntimeEnvironment.getApplication(),
                new FolderInfo(), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(launcher.getWorkspace().getViewTreeObserver(), "dispatchOnDraw");
        // 600 ms covers the delay between the first draw and the layer change.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        View page = launcher.getWorkspace().getChildAt(0);
        assertEquals(View.LAYER_TYPE_HARDWARE, page.getLayerType());
    }
}
