/*
 * A bottom sheet whose layout is inflated through data binding. Its radio group shows or hides the
 * color picker with a short animation, and its two seek bars send a color to the callback. Both
 * bars share one listener, which rebuilds the color from both bars' current progress whichever one
 * moved. The binding exists only after onCreateView, so getBinding returns null before then.
 */
package com.model.s.launcher.dialog;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.model.s.launcher.databinding.ColorIconEditBottomLayoutBinding;
import com.model.s10.launcher.R;

import app.coloricon.BottomLayoutAnimatorListener;

public class ColorIconEditBottomDialogFragment extends BottomSheetDialogFragment {

    public interface ColorPickerHubCallback {
        void onColorSelected(int colorInt);
    }

    private final ColorPickerHubCallback callback;
    private ColorIconEditBottomLayoutBinding binding;
    private boolean pickerShown;

    public ColorIconEditBottomDialogFragment() {
        // The framework uses the no-argument constructor when it recreates the fragment. Callback
        // is then null, so color picks are dropped.
        this(null);
    }

    public ColorIconEditBottomDialogFragment(ColorPickerHubCallback callback) {
        this.callback = callback;
    }

    public ColorIconEditBottomLayoutBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.color_icon_edit_bottom_layout, container, false);
        binding.colorIconRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolean showPicker = checkedId == R.id.unicolor_icon;
            // pickerShown starts false, and only a change between picker and no picker starts an
            // animation. Moving between two non-picker buttons does nothing.
            if (showPicker == pickerShown) return;
            pickerShown = showPicker;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            // The listener receives this fragment and the target state, and is called on every
            // frame of a 0-to-1 animation of default duration.
            animator.addUpdateListener(new BottomLayoutAnimatorListener(this, showPicker));
            animator.start();
        });
        SeekBar.OnSeekBarChangeListener pick = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (callback == null) return;
                // The alpha bar's progress becomes the alpha and the hue bar's progress the hue in
                // degrees, at full saturation and value. For example, alpha 128 and hue 120 give
                // 0x8000FF00, a half-transparent green.
                callback.onColorSelected(Color.HSVToColor(binding.alphaSeekbar.getProgress(),
                        new float[]{binding.hueSeekbar.getProgress(), 1f, 1f}));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.hueSeekbar.setOnSeekBarChangeListener(pick);
        binding.alphaSeekbar.setOnSeekBarChangeListener(pick);
        return binding.getRoot();
    }

    public static void onCompletion(ColorIconEditBottomDialogFragment fragment, Throwable th) {
        if (th != null) th.printStackTrace();
        // Any error is logged first, then the dialog is dismissed while allowing state loss, so
        // the call does not throw after the fragment's state has been saved.
        fragment.dismissAllowingStateLoss();
    }
}
