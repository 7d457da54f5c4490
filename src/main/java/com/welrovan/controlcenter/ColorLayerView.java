package com.welrovan.controlcenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import overlay.FingerprintYesClickListener;

public final class ColorLayerView extends View {
    private final boolean window;
    private boolean showing;

    public ColorLayerView(Context context, boolean window) {
        super(context);
        this.window = window;
    }

    public void show() {
        if (showing) return;
        int alpha = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_eye_protection_color", 64);
        setBackgroundColor(FingerprintYesClickListener.toOverlayColor((int) (alpha / 2.55)));
        if (window) {
            int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, type, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).addView(this, lp);
        } else {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void hide() {
        if (!showing) return;
        if (window) {
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(this);
        } else {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
    }
}
