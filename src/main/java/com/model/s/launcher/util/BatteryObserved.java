/*
 * Shares battery level and charge status with listeners through one broadcast receiver held on the
 * application context. The first addListener registers for battery-change broadcasts. The sticky
 * broadcast returned at registration is passed straight to onReceive, so listeners get the current
 * state at once. Later broadcasts reach every listener in the list.
 */
package com.model.s.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;

public class BatteryObserved extends BroadcastReceiver {
    public interface BatteryObserver {
        void onBatteryChange(int level, int status);
    }

    private static BatteryObserved sInstance;
    private final Context context;
    private final ArrayList<BatteryObserver> listeners = new ArrayList<>();
    /**
     * Guards against registering the same receiver twice. Nothing here clears it, so the receiver
     * stays registered even after the last listener is removed.
     */
    private boolean registered;

    private BatteryObserved(Context context) {
        this.context = context;
    }

    public static BatteryObserved getBatteryObserved(Context context) {
        if (sInstance == null) sInstance = new BatteryObserved(context.getApplicationContext());
        return sInstance;
    }

    public void registerReceiver() {
        if (registered) return;
        registered = true;
        Intent sticky = context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The sticky intent is delivered here synchronously, before any later broadcast.
        if (sticky != null) onReceive(context, sticky);
    }

    public void addListener(BatteryObserver listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        registerReceiver();
    }

    public void removeListener(BatteryObserver listener) {
        listeners.remove(listener);
    }

    public int getBatteryLevel() {
        // Registering a null receiver only returns the sticky intent and registers nothing.
        // Without a sticky intent the level reads as 100.
        Intent sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return sticky == null ? 100 : level(sticky);
    }

    private static int level(Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Gives the percent of scale; for example, level 45 on scale 50 gives 90. A missing level
        // counts as full, and a scale of zero or less is treated as 100.
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / (scale > 0 ? scale : 100);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = level(intent);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Iterates over a copy, so a listener may add or remove listeners inside its callback.
        for (BatteryObserver listener : new ArrayList<>(listeners)) listener.onBatteryChange(level, status);
    }
}
