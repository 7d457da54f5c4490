/*
 * Seek bar listener that acts only when kind is 3, treating target as a ThemeConfigFragment.
 * Progress changes update the config scale, and releasing the thumb reloads the shapes.
 */
package db;

import android.widget.SeekBar;

import theme.ui.ThemeConfigFragment;

public final class ShapeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public ShapeSeekListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Offsets progress by 80 before scaling, so progress 0 gives 0.8 and 20 gives 1.0.
        if (kind == 3) {
            ((ThemeConfigFragment) target).getConfig().scale = (progress + 80) / 100f;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Shapes reload once per drag, on release, rather than on every progress step.
        if (kind == 3) {
            ((ThemeConfigFragment) target).loadShapes();
        }
    }
}
