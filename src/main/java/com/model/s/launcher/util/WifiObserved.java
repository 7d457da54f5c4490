/*
 * Wraps the system Wi-Fi service as one application-wide instance that reports the Wi-Fi state and
 * toggles Wi-Fi on tap. Listeners can be added and removed, but the listener interface has no
 * methods and nothing here calls them.
 */
package com.model.s.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

public class WifiObserved {
    public interface WifiObserver {
    }

    private static WifiObserved sInstance;
    private final Context context;
    private final WifiManager wifiManager;
    private final ArrayList<WifiObserver> listeners = new ArrayList<>();

    private WifiObserved(Context context) {
        this.context = context;
        // Looked up once from the application context and reused for every call.
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiObserved getWifiObserved(Context context) {
        if (sInstance == null) sInstance = new WifiObserved(context.getApplicationContext());
        return sInstance;
    }

    public void addListener(WifiObserver listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(WifiObserver listener) {
        listeners.remove(listener);
    }

    public int getWifiStatus() {
        // Returns a WifiManager state constant, such as enabled or disabling.
        return wifiManager.getWifiState();
    }

    public void tap() {
        // From Android 10, apps cannot switch Wi-Fi themselves, so the system Wi-Fi panel opens
        // instead. Earlier versions flip the current state directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
        }
    }
}
