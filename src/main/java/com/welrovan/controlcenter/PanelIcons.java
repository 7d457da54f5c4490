/*
 * Wraps one view, fixed at construction, in a public final field that callers read directly.
 */
package com.welrovan.controlcenter;

import android.view.View;

public class PanelIcons {
    public final View iconView;

    public PanelIcons(View iconView) {
        this.iconView = iconView;
    }
}
