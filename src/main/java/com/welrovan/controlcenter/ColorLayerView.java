/*
 * A colour filter with two modes fixed at construction. Window mode only starts or removes the
 * shared FingerprintYesClickListener overlay. The other mode adds this view over the Activity's
 * content, so its context must be an Activity. The showing flag keeps repeated show or hide calls
 * from adding or removing the view twice.
 */
package com.welrovan.controlcenter;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import overlay.FingerprintYesClickListener;

public final class ColorLayerView extends View {
    private final boolean window;
    private boolean showing;

    public ColorLayerView(Context context, boolean window) {
        super(context);
        this.window = window;
    }

    /** The window filter is the eye protection screen's overlay, so either switch turns the same one on and off. */
    public void show() {
        if (window) {
            FingerprintYesClickListener.getInstance(getContext()).startOverlay();
            return;
        }
        if (showing) return;
        // The stored alpha, 64 by default, is rescaled from 0–255 to 0–100 before conversion, so
        // 64 gives 25.
        int alpha = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_eye_protection_color", 64);
        setBackgroundColor(FingerprintYesClickListener.toOverlayColor((int) (alpha / 2.55)));
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void hide() {
        if (window) {
            FingerprintYesClickListener.getInstance(getContext()).removeOverlay();
            return;
        }
        if (!showing) return;
        ((ViewGroup) getParent()).removeView(this);
        showing = false;
    }
}
