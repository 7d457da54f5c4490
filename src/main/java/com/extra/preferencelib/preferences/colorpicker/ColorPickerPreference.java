/*
 * A color Preference whose dialog shows a ColorPickerView, an optional hex label and an optional
 * row of six preset swatches; the dialog has no title. The hex label is always created and kept
 * current, but it joins the layout only when hexValueEnabled is set. OK persists the picked color
 * only if the change listener accepts it.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.preference.Preference;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public class ColorPickerPreference extends Preference {
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    public boolean presetsEnabled;
    private int mColor;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /**
     * Keeps the field, the stored value and the displayed state in step.
     */
    public void setColor(int color) {
        mColor = color;
        persistInt(color);
        notifyChanged();
    }

    public void showPickerDialog() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ColorPickerView picker = new ColorPickerView(context);
        picker.setAlphaSliderVisible(alphaSliderEnabled);
        picker.setColor(mColor, false);
        layout.addView(picker);
        TextView hex = new TextView(context);
        hex.setGravity(Gravity.CENTER);
        // %08X gives #AARRGGBB, eight digits with alpha first.
        hex.setText(String.format("#%08X", mColor));
        if (hexValueEnabled) layout.addView(hex);
        if (presetsEnabled) {
            LinearLayout presets = new LinearLayout(context);
            // Six fixed ARGB preset values, each shown as its own swatch.
            for (int preset : new int[]{0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B, 0xFF000000, 0xFFFFFFFF}) {
                ColorPanelView panel = new ColorPanelView(context);
                panel.setColor(preset);
                // Passing true fires the picker's color-changed listener, so the hex label follows
                // a preset pick.
                panel.setOnClickListener(v -> picker.setColor(preset, true));
                // Width 0 with weight 1 splits the row equally among the six swatches, each 96
                // pixels high.
                presets.addView(panel, new LinearLayout.LayoutParams(0, 96, 1f));
            }
            layout.addView(presets);
        }
        // Set after the presets are built; it runs for both slider moves and preset clicks.
        picker.setOnColorChangedListener(color -> hex.setText(String.format("#%08X", color)));
        new MaterialAlertDialogBuilder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int color = picker.getColor();
                    // If callChangeListener returns false, the stored color is left unchanged.
                    if (callChangeListener(color)) setColor(color);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
