/*
 * Covers the colour icon edit bottom sheet registered under the tag color_icon_edit. The first
 * test reaches it from a desktop icon's long-press popup. It checks that the picker stays hidden
 * until the unicolor style is tapped, and that hue 120 on the seekbar reaches the sheet's callback
 * as green. The second test opens the sheet directly through Analytics.showColorPickerHubSheet,
 * then recreates the launcher. It checks that the restored sheet still has a binding whose seekbar
 * can be moved.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.s.launcher.databinding.ColorIconEditBottomLayoutBinding;
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ColorIconEditSheetTest {
    @Test
    public void unicolorStyleShowsPickerAndHandsOnThePickedColour() {
        TestApps.registerApp("com.example.mail", "Mail");
        Launcher launcher = TestApps.startLauncher();
        // performLongClick returns true only when the long click was handled, so an ignored press
        // fails here.
        assertTrue(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0).performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicks the popup entry whose view id is 127 to open the sheet.
        menu.getContentView().findViewById(127).performClick();
        TestApps.idle();
        ColorIconEditBottomDialogFragment sheet = (ColorIconEditBottomDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("color_icon_edit");
        ColorIconEditBottomLayoutBinding binding = sheet.getBinding();
        assertEquals(0f, binding.colorPickerView.getAlpha(), 0f);

        binding.unicolorIcon.performClick();
        // Advances one second of looper time, so the picker's reveal finishes before alpha and
        // bias are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, binding.colorPickerView.getAlpha(), 0f);
        assertEquals(0f, ((ConstraintLayout.LayoutParams) binding.horizontalContainer.getLayoutParams()).verticalBias, 0f);

        binding.hueSeekbar.setProgress(120);
        // Reads the private callback field by reflection. Progress 120 is expected to give hue 120
        // degrees, which at full saturation and value is Color.GREEN.
        assertEquals(Color.GREEN, ((ColorPickerHubCallback) ReflectionHelpers.getField(sheet, "callback")).selectedColor);
    }

    @Test
    public void openSheetSurvivesTheLauncherBeingRecreated() {
        TestApps.registerApp("com.example.mail", "Mail");
        org.robolectric.android.controller.ActivityController<Launcher> home = org.robolectric.Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        analytics.Analytics.showColorPickerHubSheet(home.get(), new ColorPickerHubCallback());
        TestApps.idle();

        home.recreate(); // the phone is rotated
        TestApps.idle();
        ColorIconEditBottomDialogFragment sheet = (ColorIconEditBottomDialogFragment)
                home.get().getSupportFragmentManager().findFragmentByTag("color_icon_edit");
        // No assertion follows: the test passes if the restored sheet has a binding and moving its
        // seekbar does not throw.
        sheet.getBinding().hueSeekbar.setProgress(120);
    }
}
