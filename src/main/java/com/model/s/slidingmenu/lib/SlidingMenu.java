/*
 * A DrawerLayout holding a full-screen content view and a menu drawer on the start edge, with no
 * scrim dimming the content. It tells an optional listener when the drawer opens and, while the
 * drawer is mid-slide, asks for a hardware layer on the content.
 */
package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callback.DeferredAction;

public class SlidingMenu extends DrawerLayout implements DrawerLayout.DrawerListener {
    public static int defaultFlag;
    public static int mode;
    public Handler handler;
    public OnOpenedListener openListener;
    public final Layer contentLayer;
    public final Layer menuLayer;
    /**
     * Checks that the drawer is still open when it runs, so a post that runs after closing does
     * not report an opening.
     */
    public final Runnable pendingRunnable = () -> {
        if (openListener != null && isDrawerOpen(GravityCompat.START)) openListener.onOpened();
    };

    public SlidingMenu(Context context, View content, View menu) {
        super(context);
        contentLayer = new Layer(content);
        menuLayer = new Layer(menu);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START));
        setScrimColor(Color.TRANSPARENT);
        addDrawerListener(this);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // A hardware layer only strictly between closed (0) and open (1): offset 0.4 wants
        // hardware, and 1.0 wants none.
        int layerType = slideOffset > 0f && slideOffset < 1f ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
        // Posts only when the wanted type differs from the content's current one, so not every
        // slide step queues work; the change runs after this callback returns.
        if (layerType != contentLayer.view.getLayerType()) post(new DeferredAction(layerType, this, 1));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (openListener != null) openListener.onOpened();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    public static final class Layer {
        public final View view;

        Layer(View view) {
            this.view = view;
        }
    }
}
