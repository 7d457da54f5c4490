/*
 * Checks that opening the app drawer from overview mode fades it in on a hardware layer that is
 * removed, from the drawer and the workspace, once the fade ends.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AllAppsTransitionTest {
    @Test
    public void theDrawerFadesInOnALayerThatGoesWhenTheFadeEnds() {
        Launcher launcher = TestApps.startLauncher();
        // The long press enters overview mode, where the all-apps button is.
        launcher.getWorkspace().performLongClick();
        View drawer = launcher.findViewById(R.id.apps_customize_pane);

        launcher.findViewById(R.id.overview_all_apps_button).performClick();
        assertEquals(View.LAYER_TYPE_HARDWARE, drawer.getLayerType());

        // Advancing the clock 300 ms runs the fade to its end, leaving full alpha and no layers.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1f, drawer.getAlpha(), 0f);
        assertEquals(View.LAYER_TYPE_NONE, drawer.getLayerType());
        assertEquals(View.LAYER_TYPE_NONE, launcher.getWorkspace().getLayerType());
    }
}
