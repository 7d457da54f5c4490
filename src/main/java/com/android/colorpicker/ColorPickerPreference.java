/*
 * A Preference holding one ARGB color int. Clicking it opens a dialog with a ColorPickerView, an
 * optional alpha slider and an optional live hex label. OK stores the picked color only if the
 * change listener accepts it. onSetInitialValue restores the stored value or applies the default,
 * and each setColor call persists the value and redraws the preference.
 */
package com.android.colorpicker;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public class ColorPickerPreference extends Preference {
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    private int mColor;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // Restoring sets only the field, because the value is already stored; a default goes
        // through setColor and so gets persisted.
        if (restorePersistedValue) mColor = getPersistedInt(mColor);
        else if (defaultValue instanceof Integer) setColor((Integer) defaultValue);
    }

    @Override
    protected void onClick() {
        showPickerDialog();
    }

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
        if (hexValueEnabled) {
            TextView hex = new TextView(context);
            hex.setGravity(Gravity.CENTER);
            // %08X prints all eight hex digits, alpha first: opaque red, 0xFFFF0000, shows as
            // #FFFF0000.
            hex.setText(String.format("#%08X", mColor));
            // The listener is attached only when the label exists, so without hex display nothing
            // tracks live changes.
            picker.setOnColorChangedListener(color -> hex.setText(String.format("#%08X", color)));
            layout.addView(hex);
        }
        new MaterialAlertDialogBuilder(context).setTitle(getTitle()).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int color = picker.getColor();
                    // If callChangeListener returns false, the pick is dropped and the stored
                    // color stays.
                    if (callChangeListener(color)) setColor(color);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
