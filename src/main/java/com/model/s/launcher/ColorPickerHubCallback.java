package com.model.s.launcher;

/** Receives the colour picked in the colour-picker hub sheet. */
public class ColorPickerHubCallback {
    public int selectedColor;

    public void onColorSelected(int color) {
        selectedColor = color;
    }
}
