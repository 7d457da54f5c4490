/*
 * Keeps only the latest picked color; each selection overwrites the previous one.
 */
package com.model.s.launcher;

/** Receives the colour picked in the colour-picker hub sheet. */
public class ColorPickerHubCallback implements com.model.s.launcher.dialog.ColorIconEditBottomDialogFragment.ColorPickerHubCallback {
    /**
     * Stays 0 until the first selection.
     */
    public int selectedColor;

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;
    }
}
