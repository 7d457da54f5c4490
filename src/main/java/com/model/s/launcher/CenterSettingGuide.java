/*
 * A plain FrameLayout built from a context alone, adding no behaviour of its own.
 */
package com.model.s.launcher;

import android.content.Context;
import android.widget.FrameLayout;

public class CenterSettingGuide extends FrameLayout {
    public CenterSettingGuide(Context context) {
        super(context);
    }
}
