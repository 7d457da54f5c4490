package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.s.launcher.databinding.ColorIconEditBottomLayoutBinding;
import com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import analytics.Analytics;

@RunWith(RobolectricTestRunner.class)
public class ColorIconEditSheetTest {
    @Test
    public void unicolorStyleShowsPickerAndHandsOnThePickedColour() {
        Launcher launcher = TestApps.startLauncher();
        ColorPickerHubCallback callback = new ColorPickerHubCallback();
        Analytics.showColorPickerHubSheet(launcher, callback);
        TestApps.idle();
        ColorIconEditBottomDialogFragment sheet = (ColorIconEditBottomDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("color_icon_edit");
        ColorIconEditBottomLayoutBinding binding = sheet.getBinding();
        assertEquals(0f, binding.colorPickerView.getAlpha(), 0f);

        binding.unicolorIcon.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, binding.colorPickerView.getAlpha(), 0f);
        assertEquals(0f, ((ConstraintLayout.LayoutParams) binding.horizontalContainer.getLayoutParams()).verticalBias, 0f);

        binding.hueSeekbar.setProgress(120);
        assertEquals(Color.GREEN, callback.selectedColor);
    }
}
