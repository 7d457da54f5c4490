/*
 * The launcher starts the overlay service at launch; building that service gives access to its
 * control centre panel. A tap on the panel's edge lighting row must open the lighting settings
 * screen and close the panel. The enable switch on that screen must then show its settings layout.
 */
package com.welrovan.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.notificationtoolbar.OverlayService;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeLightingFromControlCentreTest {
    @Test
    public void theControlCentreEdgeLightingRowOpensItsSettings() {
        Launcher launcher = TestApps.startLauncher();
        // The service is built from the intent the launcher started, so it runs with the same
        // extras a real start would give it.
        OverlayService service = Robolectric.buildService(OverlayService.class,
                shadowOf(launcher).getNextStartedService()).create().get();
        ControlCenterPanel panel = service.controlCenterView;
        // The panel is expanded first so that the edge lighting row is on screen and can take the
        // tap.
        panel.setExpanded(true);

        panel.findViewById(R.id.cc_edge_lighting).performClick();

        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals(RGBLightSettingActivity.class.getName(), started.getComponent().getClassName());
        // isShowing false shows that the panel closes itself as it hands off to the settings
        // screen.
        assertFalse(panel.isShowing);
        RGBLightSettingActivity screen = Robolectric.buildActivity(RGBLightSettingActivity.class, started).setup().get();
        screen.findViewById(R.id.rgb_enable_switch).performClick();
        assertEquals(View.VISIBLE, screen.settingsLayout.getVisibility());
    }
}
