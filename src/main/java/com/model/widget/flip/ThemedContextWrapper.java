/*
 * Context wrapper whose theme always has the dark Material Components overlay applied.
 */
package com.model.widget.flip;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.model.s10.launcher.R;

public final class ThemedContextWrapper extends ContextWrapper {

    public ThemedContextWrapper(Context base) {
        super(base);

    }
    @Override
    public final Resources.Theme getTheme() {
        // Each call builds a new theme from resources, so changes made to one returned theme are
        // not kept.
        Resources.Theme theme = getResources().newTheme();
        // Passing true forces the overlay's values over any that the base theme already set.
        theme.applyStyle(R.style.ThemeOverlay_MaterialComponents_Dark, true);
        return theme;
    }
}
